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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The activity is both the Razorpay PaymentResultListener and the Paytm transaction callback, so
 * both SDKs report their results back into the methods near the end of this class, which then read
 * the same checkout fields that onCreate and the click handlers filled in.
 */
public class Address_list_order_Buy_Now extends AppCompatActivity implements PaymentResultListener, PaytmPaymentTransactionCallback {

     TextView price;
     RelativeLayout blurlayout;
     /**
      * remove is the link that drops an applied coupon, cpmsg shows the coupon result in green or
      * red, and cpprice is assigned only while the coupon dialog is open, where it shows the name
      * of the coupon picked in the list.
      */
     TextView txtaddress, dlvaddress, remove, shippingcharge, codcharge, totalamount, discountprice, totalcart, cpmsg, cpprice;
     Button codorder;
     FloatingActionButton add;
     Button apply;
     EditText coupon;
     Typeface font, font1;
     private View parentView;
     /**
      * list shows the saved addresses on the main screen; listCoupon is looked up again each time
      * the coupon dialog is built, so it points at the latest dialog's list.
      */
     ListView list, listCoupon;
     /**
      * Address adapter that the search box filters; getAddressList replaces it on every reload, so
      * filtering always runs against the latest server list.
      */
     AddToCartAdapter mAdapter;
     /**
      * extracod is the order-summary panel that slides up when a payment option is chosen;
      * llcodcharge is the COD-charge row inside it, shown only for cash on delivery.
      */
     LinearLayout extracod, llcodcharge;
     /**
      * mListItem2 holds the addresses from the last address-list response, and mListItem3 holds
      * the coupons from the last coupon-list response.
      */
     ArrayList<ProductItem> mListItem2;
     ArrayList<ProductItem> mListItem3;
     Animation slideUp;
     Animation slidedown;
     /**
      * vendor_id arrives with the store details and is sent to Razorpay as merchant_order_id in
      * the payment notes.
      */
     String user_id, vendor_id;
     /**
      * The coupon dialog, kept in a field so onBackPressed and the dialog's own buttons can
      * dismiss the same instance.
      */
     Dialog dialog123;
     /**
      * Payment option buttons; the checkout-check calls show or hide each one from the cod,
      * semi_cod and prepaid flags the server returns for the current product and coupon.
      */
     TextView cod, semicod, online;
     /**
      * Null when the session has no logged-in user; getAddressList, getIP, the first checkout
      * check and both coupon apply buttons skip their server calls in that case.
      */
     String uid;
     String Name;
     String Mobile;
     String Email;
     /**
      * Product values from the launching intent; price, old price and quantity go through
      * Integer.parseInt, so they must be whole-number strings.
      */
     String Getproduct_id, Getsize_id, Getcolor, GetProduct_price,GetProduct_old_price;
     String Getqty;
     /**
      * "0" means no delivery address is chosen; the three payment options refuse to open the
      * summary until a radio button in the address list sets a real id.
      */
     String Address_id = "0";
     /**
      * Selects the payment status used after an online payment: "0" is the full prepaid order
      * (status "4") and "1" is the 10% advance order (status "5"); the place-order handler sets it
      * before the gateway starts.
      */
     String chekcmethod = "0";
     /**
      * Id of the coupon the server accepted, or "0" when none; sent with every order insert and
      * with the checkout check after a successful apply.
      */
     String Coupon_id = "0";
     /**
      * Discount amount in whole rupees as a string; every total shown or charged subtracts
      * Integer.parseInt of it, so it must stay numeric and goes back to "0" whenever a coupon is
      * rejected or removed.
      */
     String dis_amount = "0";
     /**
      * Unit price times quantity as a string, fixed in onCreate; it is the base for every later
      * total.
      */
     String totalamountst = "0";
     /**
      * "1" while the coupon dialog is open; onBackPressed reads it to decide whether to close the
      * dialog or finish the activity.
      */
     String dialogcheck = "0";
     /**
      * Name of the coupon picked in the coupon dialog; "0" means nothing is picked, and the
      * dialog's apply button then only shows an alert.
      */
     String Coupon_name = "0";
     /**
      * flag and data are shared by the zipcode watchers of both the add and the edit dialog; data
      * holds the latest zipcode text that was checked for a city and state lookup.
      */
     boolean flag = false;
     String data;
     /**
      * Stays empty until getIP returns; every order insert and the PayU hand-off send whatever
      * value it holds at that moment.
      */
     String IPaddress = "";
     String STORE_NAME;
     /**
      * COD and shipping charges in whole rupees, both 0 until the store-details response parses
      * them, so totals shown earlier leave them out.
      */
     int codchargevalue = 0;
     int shippingchargevalue = 0;
     /**
      * Payment option chosen in the summary: "1" cash on delivery, "2" 10% advance, "3" full
      * online; "0" makes the place-order button do nothing.
      */
     String orderplace = "0";
     /**
      * Invoice id returned by the dummy order insert; passed to Razorpay in the payment notes.
      */
     String invoice_id;
     /**
      * Paytm merchant values filled by GetParams, plus the Razorpay key filled from the store
      * details; the empty defaults remain if those calls have not returned.
      */
     String M_ID="", CHANNEL_ID="", INDUSTRY_TYPE_ID="", WEBSITE="",RAZORPAY_KEY="";
     /**
      * Passed to Paytm as the callback URL when the checksum and the order parameters are built.
      */
     String CALLBACK_URL = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=";
     /**
      * Gateway chosen by the store: "1" Razorpay, "2" Paytm, "3" PayU; set by the store-details
      * response and read again when an online order has been inserted.
      */
     String Payment_Mode = "0";
     private static final String TAG = Address_list_order_Buy_Now.class.getSimpleName();
     ImageView search;
     TextView totalprice;
     /**
      * MERCHANTKEY is the Paytm merchant key from GetParams; mMerchantKey and mSalt are the PayU
      * values from GetPayuParams, forwarded to the PayU screen.
      */
     String MERCHANTKEY = "";
     String mMerchantKey = "";
     String mSalt = "";
     /**
      * Rupee amount handed to Paytm, kept so onTransactionResponse can check that the amount Paytm
      * reports matches what was requested.
      */
     String Finalamountpaytm="0";

     /**
      * Copies the device configuration with fontScale forced to 1.0, so the system font-size
      * setting does not enlarge the text on this screen and break its fixed layouts.
      */
     @Override
     protected void attachBaseContext(Context newBase) {
          super.attachBaseContext(newBase);

          final Configuration override = new Configuration(newBase.getResources().getConfiguration());
          override.fontScale = 1.0f;
          applyOverrideConfiguration(override);
     }

     /**
      * Builds the whole checkout: reads the session and the intent, computes the base total, wires
      * the coupon, address and payment controls, and starts the address, IP, checkout-check and
      * store-details requests, each of which fills shared fields when its response arrives.
      */
     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.address_user_order);
          // Warms up the Razorpay checkout early so startPayment opens faster later.
          Checkout.preload(getApplicationContext());
          // Installs a process-wide handler for uncaught exceptions, tied to this activity class;
          // it replaces whatever default handler was set before.
          Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this, Address_list_order_Buy_Now.class));
          FontAwesome.applyToAllViews(this, findViewById(R.id.activity_main));
          // Keeps the keyboard closed on entry even though the screen has text fields.
          getWindow().setSoftInputMode(
                  WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

          slideUp = AnimationUtils.loadAnimation(this, R.anim.slide_up);
          slidedown = AnimationUtils.loadAnimation(this, R.anim.slide_down);
          font = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
          font1 = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");

          // The session supplies the logged-in user's ids and contact details, which the payment
          // gateways use for prefill and the order calls send as uid.
          SessionManager sessionManager = new SessionManager(this);
          HashMap<String, String> user = sessionManager.getUserDetails();
          uid = user.get("uid");
          user_id = user.get("user_id");
          Name = user.get("fname");
          Email = user.get("email");
          Mobile = user.get("phone");

          // The store name becomes the title of nearly every alert on this screen.
          HashMap<String, String> user1 = sessionManager.getstorename();
          STORE_NAME = user1.get("sname");
          // GOOGLE ANALYTICS .....................................................
          SampleApplication application = (SampleApplication) getApplication();
          Tracker mTracker = application.getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);
          String Nameact = "CheckOut Page Buy Now (" + Name + "/" + STORE_NAME + ")";
          String name = " ANDROID/" + Nameact;
          mTracker.setScreenName(name);
          mTracker.send(new HitBuilders.ScreenViewBuilder().build());
          mTracker.send(new HitBuilders.EventBuilder().setCategory(Nameact).setAction(Nameact).build());
          // GOOGLE ANALYTICS .....................................................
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
          search = (ImageView) findViewById(R.id.search);
          // The search icon stays hidden until getAddressList returns at least a success response;
          // tapping it only reveals the search field.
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

          Button btnaddaddress = (Button) findViewById(R.id.btnaddaddress);
          btnaddaddress.setTypeface(font);

          TextView prodtitle = (TextView) findViewById(R.id.prodtitle);
          prodtitle.setTypeface(font);

          // Opens the coupon picker as a full-screen dialog, loads the store's coupon list into
          // it, and wires its apply button, which sends the picked coupon through the same apply
          // and recheck sequence as the main apply button.
          RelativeLayout selectcoupon = (RelativeLayout) findViewById(R.id.selectcoupon);
          selectcoupon.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    // Closes the summary panel first, because applying a coupon changes the totals
                    // it showed.
                    extracod.setVisibility(View.GONE);
                    blurlayout.setVisibility(View.GONE);
                    // Marks the dialog as open for onBackPressed; both the cancel listener and the
                    // back arrow set it back to "0".
                    dialogcheck = "1";
                    dialog123 = new Dialog(Address_list_order_Buy_Now.this, R.style.MyTheme);
                    dialog123.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog123.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    dialog123.setContentView(R.layout.coupon_list);
                    dialog123.setCancelable(true);
                    dialog123.setOnCancelListener(new DialogInterface.OnCancelListener() {
                         @Override
                         public void onCancel(DialogInterface dialogInterface) {
                              dialogcheck = "0";
                         }
                    });
                    dialog123.show();
                    // Clears any earlier pick so the dialog's apply button demands a fresh
                    // selection in this dialog.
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
                    cpms.setTypeface(font);
                    cpprice.setTypeface(font);
                    cpapply.setTypeface(font1);

                    // The spinner is dismissed when the coupon list returns with "1", "0" or a
                    // failure; it stays up for any other status.
                    final dmax.dialog.SpotsDialog progressDialog123 = new dmax.dialog.SpotsDialog(Address_list_order_Buy_Now.this, R.style.Custom);
                    progressDialog123.show();
                    ApiServiceCouponList apiService = RetroClient.getApiServiceCouponList();
                    Map<String, RequestBody> params = new HashMap<>();
                    // Every store-scoped call in this activity sends the same fixed vid value as
                    // the store identifier.
                    params.put("vid", toRequestBody("5e564bd8bc827"));
                    Call<GetLoginDetail> call12 = apiService.uploadImage(params);
                    call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
                         @Override
                         public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                              if (response.code() == 200) {
                                   if (response.body().getSuccess().equals("1")) {
                                        progressDialog123.dismiss();
                                        // A new list is built on every load, so coupons from an
                                        // earlier opening of the dialog never pile up.
                                        mListItem3 = new ArrayList<ProductItem>();
                                        mListItem3.clear();
                                        // Copies only the coupon fields the row layout and the
                                        // selection use: name, amount, payment type, coupon type,
                                        // product and apply-for text.
                                        for (int i = 0; i < response.body().getUserRoles().size(); i++) {
                                             ProductItem itemObject = new ProductItem();
                                             itemObject.setCoupon_name(response.body().getUserRoles().get(i).getCoupon_name());
                                             itemObject.setCoupon_amount(response.body().getUserRoles().get(i).getCoupon_amount());
                                             itemObject.setPayment_type(response.body().getUserRoles().get(i).getPayment_type());
                                             itemObject.setCoupon_type(response.body().getUserRoles().get(i).getCoupon_type());
                                             itemObject.setProduct(response.body().getUserRoles().get(i).getProduct());
                                             itemObject.setApply_for(response.body().getUserRoles().get(i).getApply_for());

                                             mListItem3.add(itemObject);
                                        }
                                        // Declared as a local named mAdapter, so it shadows the
                                        // field and the address adapter that the search box
                                        // filters is left alone.
                                        AddToCartAdapterCoupon mAdapter = new AddToCartAdapterCoupon(Address_list_order_Buy_Now.this, mListItem3);
                                        listCoupon.setAdapter(mAdapter);
                                   }
                                   if (response.body().getSuccess().equals("0")) {
                                        progressDialog123.dismiss();
                                   }

                                   if (response.body().getSuccess().equals("2")) {

                                   }
                              }

                         }

                         // A network failure only closes the spinner and shows a toast; the dialog
                         // stays open with an empty list.
                         @Override
                         public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                              progressDialog123.dismiss();
                              Toast.makeText(Address_list_order_Buy_Now.this, "Unable to load coupons", Toast.LENGTH_SHORT).show();
                         }
                    });

                    // Applies the coupon picked in the dialog by copying its name into the main
                    // coupon field and then making the same server calls as the main apply button.
                    cpapply.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                              if (uid != null) {
                                   // Coupon_name is still "0" when no radio button in the dialog
                                   // has been tapped since it opened.
                                   if (Coupon_name.equalsIgnoreCase("0")) {
                                        SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                        pDialog.setTitleText(STORE_NAME);
                                        pDialog.setContentText("Please select Coupon!! ");
                                        pDialog.show();
                                        pDialog.setCancelable(true);

                                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                        btn.setBackgroundColor(btn.getResources().getColor(R.color.threenew));
                                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                   } else {
                                        // Putting the name into the main coupon field lets the
                                        // user see what was applied and lets the remove link clear
                                        // it later.
                                        coupon.setText(Coupon_name);
                                        dialog123.dismiss();
                                        dialogcheck = "0";
                                        final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now.this, R.style.Custom);
                                        progressDialog.show();
                                        // Asks the server to validate the coupon for this exact
                                        // product, quantity, size and colour; the reply holds the
                                        // coupon id and the discount in rupees.
                                        ApiServiceCouponApplyBuyNow apiService = RetroClient.getApiServiceCouponApplyBuyNow();
                                        Map<String, RequestBody> params = new HashMap<>();
                                        params.put("vid", toRequestBody("5e564bd8bc827"));
                                        params.put("uid", toRequestBody(uid));
                                        params.put("coupon_code", toRequestBody(Coupon_name));
                                        params.put("product_id", toRequestBody(Getproduct_id));
                                        params.put("qty", toRequestBody(Getqty));
                                        params.put("size_id", toRequestBody(Getsize_id));
                                        params.put("color", toRequestBody(Getcolor));
                                        Call<GetLoginDetail> call12 = apiService.uploadImage(params);
                                        call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
                                             @Override
                                             public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                                  if (response.code() == 200) {
                                                       if (response.body().getSuccess().equals("1")) {

                                                            // On success the discount replaces the base price
                                                            // shown, e.g. base 1000 and discount 100 show 900,
                                                            // and the grand total adds the COD and shipping
                                                            // charges: 900 + 40 + 50 = 990.
                                                            Coupon_id = response.body().getCoupon_id();
                                                            dis_amount = response.body().getDis_amount();
                                                            discountprice.setText("- ₹ " + dis_amount);
                                                            int tamount = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                                            String str = String.valueOf(tamount);
                                                            price.setText(str);
                                                            int tamt = tamount + codchargevalue + shippingchargevalue;
                                                            String str1 = String.valueOf(tamt);
                                                            totalamount.setText("₹ " + str1);
                                                            // The remove link appears only while a coupon is in
                                                            // effect.
                                                            remove.setVisibility(View.VISIBLE);
                                                            cpmsg.setVisibility(View.VISIBLE);
                                                            cpmsg.setText("Rs." + dis_amount + " " + response.body().getMessage());
                                                            cpmsg.setTextColor(getResources().getColor(R.color.green));

                                                            // Asks again which payment options are allowed now
                                                            // that the coupon id is known, since a coupon can
                                                            // restrict cash on delivery, the advance option or
                                                            // full prepayment.
                                                            ApiServiceCheckoutCheckBuynow apiService = RetroClient.getApiServiceCheckoutCheckBuynow();
                                                            Map<String, RequestBody> params = new HashMap<>();
                                                            params.put("vid", toRequestBody("5e564bd8bc827"));
                                                            params.put("uid", toRequestBody(uid));
                                                            params.put("product_id", toRequestBody(Getproduct_id));
                                                            params.put("coupon_id", toRequestBody(Coupon_id));
                                                            Call<GetLoginDetail> call12 = apiService.uploadImage(params);
                                                            call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
                                                                 @Override
                                                                 public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                                                      if (response.code() == 200) {
                                                                           if (response.body().getSuccess().equals("1")) {
                                                                                // Each flag is compared to "1" and to "0"
                                                                                // separately, so any other value leaves that
                                                                                // option's visibility as it was.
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
                                                                      // The spinner is dismissed here for any reply,
                                                                      // including the non-200 and "0" cases the branches
                                                                      // above do not handle.
                                                                      progressDialog.dismiss();

                                                                 }

                                                                 @Override
                                                                 public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                                      progressDialog.dismiss();
                                                                 }
                                                            });
                                                       }
                                                       // A rejected coupon resets id and discount to "0"
                                                       // and recomputes the totals from the base amount,
                                                       // e.g. base 1000 gives price 1000 and total 1000 +
                                                       // 40 + 50 = 1090, with the server's message shown in
                                                       // red.
                                                       if (response.body().getSuccess().equals("0")) {
                                                            progressDialog.dismiss();

                                                            Coupon_id = "0";
                                                            dis_amount = "0";
                                                            discountprice.setText("- ₹ " + dis_amount);
                                                            int tamount = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                                            String str = String.valueOf(tamount);
                                                            price.setText(str);
                                                            int tamt = tamount + codchargevalue + shippingchargevalue;
                                                            String str1 = String.valueOf(tamt);
                                                            totalamount.setText("₹ " + str1);
                                                            remove.setVisibility(View.GONE);
                                                            cpmsg.setVisibility(View.VISIBLE);
                                                            cpmsg.setText(response.body().getMessage());
                                                            cpmsg.setTextColor(getResources().getColor(R.color.red));

                                                            // With the coupon rejected, the payment options are
                                                            // checked again with an empty coupon id so they
                                                            // reflect the plain product.
                                                            ApiServiceCheckoutCheckBuynow apiService = RetroClient.getApiServiceCheckoutCheckBuynow();
                                                            Map<String, RequestBody> params = new HashMap<>();
                                                            params.put("vid", toRequestBody("5e564bd8bc827"));
                                                            params.put("uid", toRequestBody(uid));
                                                            params.put("product_id", toRequestBody(Getproduct_id));
                                                            params.put("coupon_id", toRequestBody(""));
                                                            Call<GetLoginDetail> call12 = apiService.uploadImage(params);
                                                            call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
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

          // The back arrow in the toolbar leaves the checkout without placing anything.
          ImageView cart = (ImageView) findViewById(R.id.backto);
          cart.setOnClickListener(new View.OnClickListener() {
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

          // Base total from the intent values, e.g. price "499" and qty "2" give 998;
          // Integer.parseInt throws if either is empty or has a decimal point.
          int tt = Integer.parseInt(GetProduct_price) * Integer.parseInt(Getqty);
          totalamountst = String.valueOf(tt);
          price.setText(totalamountst);
          totalprice.setText("₹ " + totalamountst);

          // Removing a coupon is handled entirely on the client for the totals: id and discount go
          // back to "0" and the totals are rebuilt from the base amount.
          remove = (TextView) findViewById(R.id.remove);
          remove.setTypeface(font);
          remove.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    // The summary panel is closed because the totals it showed included the
                    // discount being removed.
                    extracod.setVisibility(View.GONE);
                    blurlayout.setVisibility(View.GONE);
                    final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now.this, R.style.Custom);
                    progressDialog.show();

                    Coupon_id = "0";
                    dis_amount = "0";
                    discountprice.setText("- ₹ " + dis_amount);
                    // Adds the discount just set to "0", so the result is simply the base total,
                    // e.g. 1000 + 0 = 1000 and the grand total 1000 + 40 + 50 = 1090.
                    int tamount = Integer.parseInt(totalamountst) + Integer.parseInt(dis_amount);
                    String str = String.valueOf(tamount);
                    price.setText(str);
                    int tamt = tamount + codchargevalue + shippingchargevalue;
                    String str1 = String.valueOf(tamt);
                    totalamount.setText("₹ " + str1);
                    remove.setVisibility(View.GONE);
                    cpmsg.setVisibility(View.GONE);
                    // Clearing the field means the main apply button sends an empty code next time
                    // unless the user types one.
                    coupon.setText("");

                    // Refreshes the allowed payment options for the product without a coupon.
                    ApiServiceCheckoutCheckBuynow apiService = RetroClient.getApiServiceCheckoutCheckBuynow();
                    Map<String, RequestBody> params = new HashMap<>();
                    params.put("vid", toRequestBody("5e564bd8bc827"));
                    params.put("uid", toRequestBody(uid));
                    params.put("product_id", toRequestBody(Getproduct_id));
                    params.put("coupon_id", toRequestBody(""));
                    Call<GetLoginDetail> call12 = apiService.uploadImage(params);
                    call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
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


                    // The spinner closes right after the request is queued, so the payment options
                    // update in the background once the reply arrives.
                    progressDialog.dismiss();
               }
          });

          // Applies the code typed into the coupon field; the request and both reply branches
          // match the coupon dialog's apply path, and nothing happens when uid is null.
          apply.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    if (uid != null) {
                         extracod.setVisibility(View.GONE);
                         blurlayout.setVisibility(View.GONE);
                         final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now.this, R.style.Custom);
                         progressDialog.show();
                         ApiServiceCouponApplyBuyNow apiService = RetroClient.getApiServiceCouponApplyBuyNow();
                         Map<String, RequestBody> params = new HashMap<>();
                         params.put("vid", toRequestBody("5e564bd8bc827"));
                         params.put("uid", toRequestBody(uid));
                         // The typed text is sent as is, so an empty field still produces a
                         // request and the server's rejection message.
                         params.put("coupon_code", toRequestBody(coupon.getText().toString()));
                         params.put("product_id", toRequestBody(Getproduct_id));
                         params.put("qty", toRequestBody(Getqty));
                         params.put("size_id", toRequestBody(Getsize_id));
                         params.put("color", toRequestBody(Getcolor));
                         Call<GetLoginDetail> call12 = apiService.uploadImage(params);
                         call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
                              @Override
                              public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                   if (response.code() == 200) {
                                        // Success stores the coupon id and discount and recomputes
                                        // price and grand total, then asks which payment options
                                        // the coupon permits.
                                        if (response.body().getSuccess().equals("1")) {

                                             Coupon_id = response.body().getCoupon_id();
                                             dis_amount = response.body().getDis_amount();
                                             discountprice.setText("- ₹ " + dis_amount);
                                             int tamount = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                             String str = String.valueOf(tamount);
                                             price.setText(str);
                                             int tamt = tamount + codchargevalue + shippingchargevalue;
                                             String str1 = String.valueOf(tamt);
                                             totalamount.setText("₹ " + str1);
                                             remove.setVisibility(View.VISIBLE);
                                             cpmsg.setVisibility(View.VISIBLE);
                                             cpmsg.setText("Rs." + dis_amount + " " + response.body().getMessage());
                                             cpmsg.setTextColor(getResources().getColor(R.color.green));


                                             // The spinner opened for the apply call stays up
                                             // until this follow-up check replies or fails.
                                             ApiServiceCheckoutCheckBuynow apiService = RetroClient.getApiServiceCheckoutCheckBuynow();
                                             Map<String, RequestBody> params = new HashMap<>();
                                             params.put("vid", toRequestBody("5e564bd8bc827"));
                                             params.put("uid", toRequestBody(uid));
                                             params.put("product_id", toRequestBody(Getproduct_id));
                                             params.put("coupon_id", toRequestBody(Coupon_id));
                                             Call<GetLoginDetail> call12 = apiService.uploadImage(params);
                                             call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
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
                                                       }
                                                       progressDialog.dismiss();

                                                  }

                                                  @Override
                                                  public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                       progressDialog.dismiss();
                                                  }
                                             });
                                        }
                                        // Rejection resets the coupon state to "0", shows the
                                        // reply in red and hides the remove link, then rechecks
                                        // payment options with an empty coupon id.
                                        if (response.body().getSuccess().equals("0")) {
                                             progressDialog.dismiss();

                                             Coupon_id = "0";
                                             dis_amount = "0";
                                             discountprice.setText("- ₹ " + dis_amount);
                                             int tamount = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                             String str = String.valueOf(tamount);
                                             price.setText(str);
                                             int tamt = tamount + codchargevalue + shippingchargevalue;
                                             String str1 = String.valueOf(tamt);
                                             totalamount.setText("₹ " + str1);
                                             remove.setVisibility(View.GONE);
                                             cpmsg.setVisibility(View.VISIBLE);
                                             cpmsg.setText(response.body().getMessage());
                                             cpmsg.setTextColor(getResources().getColor(R.color.red));

                                             ApiServiceCheckoutCheckBuynow apiService = RetroClient.getApiServiceCheckoutCheckBuynow();
                                             Map<String, RequestBody> params = new HashMap<>();
                                             params.put("vid", toRequestBody("5e564bd8bc827"));
                                             params.put("uid", toRequestBody(uid));
                                             params.put("product_id", toRequestBody(Getproduct_id));
                                             params.put("coupon_id", toRequestBody(""));
                                             Call<GetLoginDetail> call12 = apiService.uploadImage(params);
                                             call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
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

          // The three payment options start in their layout state; the checkout check below
          // decides which of them remain visible.
          cod = (TextView) findViewById(R.id.cod);
          semicod = (TextView) findViewById(R.id.semicod);
          online = (TextView) findViewById(R.id.online);
          cod.setTypeface(font);
          semicod.setTypeface(font);
          online.setTypeface(font);
          // Initial check of which payment options the product allows, sent without a coupon; it
          // runs only for a logged-in user.
          if (uid != null) {
               ApiServiceCheckoutCheckBuynow apiService = RetroClient.getApiServiceCheckoutCheckBuynow();
               Map<String, RequestBody> params = new HashMap<>();
               params.put("vid", toRequestBody("5e564bd8bc827"));
               params.put("uid", toRequestBody(uid));
               params.put("product_id", toRequestBody(Getproduct_id));
               params.put("coupon_id", toRequestBody(""));
               Call<GetLoginDetail> call12 = apiService.uploadImage(params);
               call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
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

          // Cash on delivery: needs a chosen address, then sets orderplace to "1", slides up the
          // summary with the COD row visible, and shows the total with both the COD and shipping
          // charges.
          cod.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    // Address_id is still "0" until a radio button in the address list is tapped.
                    if (Address_id.equalsIgnoreCase("0")) {
                         SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                         pDialog.setTitleText(STORE_NAME);
                         pDialog.setContentText("Please select Address!! ");
                         pDialog.show();
                         pDialog.setCancelable(true);

                         Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                         btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                         Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                         btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                    } else {
                         orderplace = "1";
                         extracod.setAnimation(slideUp);
                         blurlayout.setVisibility(View.VISIBLE);
                         extracod.setVisibility(View.VISIBLE);
                         llcodcharge.setVisibility(View.VISIBLE);
                         // Example: base 1000, discount 100, COD 40 and shipping 50 give price 900
                         // and total 990.
                         int tamount = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                         String str = String.valueOf(tamount);
                         price.setText(str);
                         int tamt = tamount + codchargevalue + shippingchargevalue;
                         String str1 = String.valueOf(tamt);
                         totalamount.setText("₹ " + str1);
                    }
               }
          });
          // Advance payment: needs a chosen address, sets orderplace to "2" and shows the total
          // without the COD charge, which is also the amount whose 10% is charged online.
          semicod.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    if (Address_id.equalsIgnoreCase("0")) {
                         SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                         pDialog.setTitleText(STORE_NAME);
                         pDialog.setContentText("Please select Address!! ");
                         pDialog.show();
                         pDialog.setCancelable(true);

                         Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                         btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                         Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                         btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                    } else {
                         orderplace = "2";
                         extracod.setAnimation(slideUp);
                         blurlayout.setVisibility(View.VISIBLE);
                         extracod.setVisibility(View.VISIBLE);
                         llcodcharge.setVisibility(View.GONE);
                         int tamount = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                         String str = String.valueOf(tamount);
                         price.setText(str);
                         // The COD charge is left out here, e.g. 1000 - 100 + 50 = 950.
                         int tamt = tamount + shippingchargevalue;
                         String str1 = String.valueOf(tamt);
                         totalamount.setText("₹ " + str1);
                    }
               }
          });
          // Full online payment: needs a chosen address, sets orderplace to "3" and shows the
          // total without the COD charge, e.g. 1000 - 100 + 50 = 950.
          online.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    if (Address_id.equalsIgnoreCase("0")) {
                         SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                         pDialog.setTitleText(STORE_NAME);
                         pDialog.setContentText("Please select Address!! ");
                         pDialog.show();
                         pDialog.setCancelable(true);

                         Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                         btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                         Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                         btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                    } else {
                         orderplace = "3";
                         extracod.setAnimation(slideUp);
                         blurlayout.setVisibility(View.VISIBLE);
                         extracod.setVisibility(View.VISIBLE);
                         llcodcharge.setVisibility(View.GONE);
                         int tamount = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                         String str = String.valueOf(tamount);
                         price.setText(str);
                         int tamt = tamount + shippingchargevalue;
                         String str1 = String.valueOf(tamt);
                         totalamount.setText("₹ " + str1);
                    }
               }
          });

          // Opens the full-screen add-address form; a successful save closes it and reloads the
          // address list so the new entry can be selected.
          btnaddaddress.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    final Dialog dialog1234 = new Dialog(Address_list_order_Buy_Now.this, R.style.MyTheme);
                    dialog1234.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog1234.getWindow()
                            .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    dialog1234.setContentView(R.layout.add_address);
                    dialog1234.setCancelable(false);
                    dialog1234.setCanceledOnTouchOutside(true);
                    dialog1234.show();
                    dialog1234.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    // Applies the icon font to the dialog's own view tree, which the
                    // activity-level call in onCreate does not reach.
                    FontAwesome.applyToAllViews(Address_list_order_Buy_Now.this, dialog1234.findViewById(R.id.activity_main));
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
                    final EditText firstname = (EditText) dialog1234.findViewById(R.id.firstnameuser);
                    final EditText lastname = (EditText) dialog1234.findViewById(R.id.lastname);
                    final EditText mobile = (EditText) dialog1234.findViewById(R.id.editTextmob);
                    final EditText state = (EditText) dialog1234.findViewById(R.id.state);
                    final EditText city = (EditText) dialog1234.findViewById(R.id.cityname);
                    final EditText address = (EditText) dialog1234.findViewById(R.id.address);
                    final EditText landmark = (EditText) dialog1234.findViewById(R.id.landmark);
                    final EditText zipcode = (EditText) dialog1234.findViewById(R.id.zipcode);

                    // Looks up city and state for the typed zipcode and fills them in as the user
                    // types.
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

                              // The lookup fires on every change once the text reaches six
                              // characters, so typing further characters sends further requests.
                              if (data.length() >= 6) {
                                   ApiServiceZipcodeWiseData apiService = RetroClient.getApiServiceZipcodeWiseData();
                                   Map<String, RequestBody> params = new HashMap<>();
                                   // The user's uid is sent in the vendor_id part of this lookup.
                                   params.put("vendor_id", toRequestBody(uid));
                                   params.put("device_from", toRequestBody("1"));
                                   params.put("zip_code", toRequestBody(data));
                                   Call<GetLoginDetail> call12 = apiService.uploadImage(params);
                                   call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
                                        @Override
                                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                             // Only a "1" reply fills city and state; anything
                                             // else leaves whatever the user typed.
                                             if (response.code() == 200) {
                                                  if (response.body().getSuccess().equals("1")) {
                                                       city.setText(response.body().getCity());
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

                    firstname.setTypeface(font);
                    lastname.setTypeface(font);
                    mobile.setTypeface(font);
                    state.setTypeface(font);
                    city.setTypeface(font);
                    address.setTypeface(font);
                    landmark.setTypeface(font);
                    zipcode.setTypeface(font);

                    TextView submit = (TextView) dialog1234.findViewById(R.id.submit);
                    submit.setTypeface(font);
                    TextView b = (TextView) dialog1234.findViewById(R.id.b);
                    TextView c = (TextView) dialog1234.findViewById(R.id.c);
                    TextView d = (TextView) dialog1234.findViewById(R.id.d);
                    TextView e = (TextView) dialog1234.findViewById(R.id.j);
                    TextView f = (TextView) dialog1234.findViewById(R.id.f);
                    TextView g = (TextView) dialog1234.findViewById(R.id.g);
                    TextView h = (TextView) dialog1234.findViewById(R.id.h);
                    TextView i = (TextView) dialog1234.findViewById(R.id.i);
                    b.setTypeface(font);
                    c.setTypeface(font);
                    d.setTypeface(font);
                    e.setTypeface(font);
                    f.setTypeface(font);
                    g.setTypeface(font);
                    h.setTypeface(font);
                    i.setTypeface(font);

                    // Checks the fields in a fixed order and reports only the first problem: first
                    // name, last name, a mobile number of exactly 10 characters, state, city,
                    // address, landmark, then a zipcode of exactly 6 characters.
                    submit.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {

                              if (firstname.getText().toString().isEmpty()) {
                                   SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                   pDialog.setTitleText(STORE_NAME);
                                   pDialog.setContentText("Please Enter First Name!! ");
                                   pDialog.show();
                                   pDialog.setCancelable(true);

                                   Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                   btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                   Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                   btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                              } else if (lastname.getText().toString().isEmpty()) {
                                   SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                   pDialog.setTitleText(STORE_NAME);
                                   pDialog.setContentText("Please Enter Last Name!! ");
                                   pDialog.show();
                                   pDialog.setCancelable(true);

                                   Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                   btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                   Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                   btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                              } else if (mobile.getText().toString().length() != 10) {
                                   SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                   pDialog.setTitleText(STORE_NAME);
                                   pDialog.setContentText("Please Enter 10 digit mobile number!! ");
                                   pDialog.show();
                                   pDialog.setCancelable(true);

                                   Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                   btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                   Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                   btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                              } else if (state.getText().toString().isEmpty()) {
                                   SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                   pDialog.setTitleText(STORE_NAME);
                                   pDialog.setContentText("Please Enter state!! ");
                                   pDialog.show();
                                   pDialog.setCancelable(true);

                                   Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                   btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                   Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                   btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                              } else if (city.getText().toString().isEmpty()) {
                                   SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                   pDialog.setTitleText(STORE_NAME);
                                   pDialog.setContentText("Please Enter city name!! ");
                                   pDialog.show();
                                   pDialog.setCancelable(true);

                                   Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                   btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                   Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                   btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                              } else if (address.getText().toString().isEmpty()) {
                                   SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                   pDialog.setTitleText(STORE_NAME);
                                   pDialog.setContentText("Please Enter address!! ");
                                   pDialog.show();
                                   pDialog.setCancelable(true);

                                   Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                   btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                   Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                   btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                              } else if (landmark.getText().toString().isEmpty()) {
                                   SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                   pDialog.setTitleText(STORE_NAME);
                                   pDialog.setContentText("Please Enter landmark!! ");
                                   pDialog.show();
                                   pDialog.setCancelable(true);

                                   Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                   btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                   Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                   btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                              } else if (zipcode.getText().toString().length() != 6) {
                                   SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                   pDialog.setTitleText(STORE_NAME);
                                   pDialog.setContentText("Please Enter Valid zipcode!! ");
                                   pDialog.show();
                                   pDialog.setCancelable(true);

                                   Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                   btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                   Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                   btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                              } else {
                                   // Saves the address for the current uid; the spinner is
                                   // dismissed only on a "1" reply.
                                   final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now.this, R.style.Custom);
                                   progressDialog.show();
                                   ApiServiceAddAddress apiService = RetroClient.getApiServiceAddAddress();
                                   Map<String, RequestBody> params = new HashMap<>();
                                   params.put("uid", toRequestBody(uid));
                                   params.put("first_name", toRequestBody(firstname.getText().toString()));
                                   params.put("last_name", toRequestBody(lastname.getText().toString()));
                                   params.put("mobile_no", toRequestBody(mobile.getText().toString()));
                                   params.put("address", toRequestBody(address.getText().toString()));
                                   params.put("state", toRequestBody(state.getText().toString()));
                                   params.put("city", toRequestBody(city.getText().toString()));
                                   params.put("zip_code", toRequestBody(zipcode.getText().toString()));
                                   params.put("landmark", toRequestBody(landmark.getText().toString()));
                                   Call<GetLoginDetail> call12 = apiService.uploadImage(params);
                                   call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
                                        @Override
                                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                             if (response.code() == 200) {
                                                  if (response.body().getSuccess().equals("1")) {
                                                       progressDialog.dismiss();
                                                       SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this, SweetAlertDialog.SUCCESS_TYPE);
                                                       pDialog.setTitleText(STORE_NAME);
                                                       pDialog.setContentText(response.body().getMessage());
                                                       pDialog.show();
                                                       pDialog.setCanceledOnTouchOutside(false);
                                                       pDialog.setCancelable(false);
                                                       // Confirming the success alert closes the form as
                                                       // well as the alert and reloads the address list,
                                                       // which also rebuilds the search adapter.
                                                       pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                 dialog1234.dismiss();
                                                                 sweetAlertDialog.dismiss();
                                                                 getAddressList();
                                                            }
                                                       });
                                                       Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                       btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                                       Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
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

          // Both calls return at once when uid is null; otherwise they fill the address list and
          // IPaddress in the background.
          getAddressList();
          getIP();

          // Filters the address list by name as the user types; a single character is ignored, and
          // clearing the field shows the full list again.
          usersearch.addTextChangedListener(new TextWatcher() {
               public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The filter runs against mAdapter, which exists only after getAddressList has
                    // replied.
                    if (s.length() > 1 || s.length() == 0) {
                         mAdapter.getFilter().filter(s.toString());
                    }
               }

               @Override
               public void afterTextChanged(Editable s) {

               }

               @Override
               public void beforeTextChanged(CharSequence s, int start,
                                             int count, int after) {
               }
          });
          // These views are used by click listeners set up earlier in this method; that works
          // because those listeners only run after onCreate has finished.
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
          TextView txtshippingcharge = (TextView) findViewById(R.id.txtshippingcharge);
          TextView txtcodcharge = (TextView) findViewById(R.id.txtcodcharge);
          TextView txtdiscount = (TextView) findViewById(R.id.txtdiscount);
          TextView txtttamt = (TextView) findViewById(R.id.txtttamt);

          txttotalitem.setTypeface(font);
          txtshippingcharge.setTypeface(font);
          txtcodcharge.setTypeface(font);
          txtdiscount.setTypeface(font);
          txtttamt.setTypeface(font);

          TextView txttotaldiscount = (TextView) findViewById(R.id.txttotaldiscount);
          txttotaldiscount.setTypeface(font);
          TextView totaldiscount = (TextView) findViewById(R.id.totaldiscount);
          totaldiscount.setTypeface(font);

          TextView txttotaloldprice = (TextView) findViewById(R.id.txttotaloldprice);
          txttotaloldprice.setTypeface(font);
          TextView totaloldprice = (TextView) findViewById(R.id.totaloldprice);
          totaloldprice.setTypeface(font);


          // Loads the store settings that the rest of checkout depends on: vendor id, COD and
          // shipping charges, and the payment gateway with its keys.
          ApiServiceStoreDetails apiServiceStoreDetails = RetroClient.getApiServiceStoreDetails();
          Map<String, RequestBody> map = new HashMap<>();
          map.put("vid", toRequestBody("5e564bd8bc827"));
          Call<GetLoginDetail> call = apiServiceStoreDetails.uploadImage(map);
          call.enqueue(new retrofit2.Callback<GetLoginDetail>() {
               @Override
               public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                    if (response.code() == 200) {

                         if (response.body().getSuccess().equals("1")) {

                              // Only the first entry of the returned list is read, and both
                              // charges are parsed as whole numbers.
                              vendor_id = response.body().getUserRoles().get(0).getVendor_id();
                              codchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getCod_charge());
                              shippingchargevalue = Integer.parseInt(response.body().getUserRoles().get(0).getShipping_charge());

                              // The gateway choice triggers the matching setup: Razorpay takes its
                              // key from this same reply, while Paytm and PayU need one more call
                              // each.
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

                              // A charge of "0" is displayed as "Free" instead of an amount.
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
                              // Total without any coupon, e.g. 998 + 40 + 50 = 1088, written over
                              // whatever total was shown before the reply arrived.
                              int tamount = tt + codchargevalue + shippingchargevalue;
                              String str1 = String.valueOf(tamount);
                              totalamount.setText("₹ " + str1);

                              totaloldprice.setText("₹ " + GetProduct_old_price);
                              // Savings shown to the user are the old price minus the base total,
                              // e.g. "1200" - 998 = 202.
                              String str2 = String.valueOf(Integer.parseInt(GetProduct_old_price)-tt);

                              totaldiscount.setText("- ₹ " + str2);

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

          // Hides the summary panel and its dimmed background; orderplace keeps its value, so the
          // place-order button still acts on the last option picked.
          closedd.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    blurlayout.setVisibility(View.GONE);
                    extracod.setVisibility(View.GONE);
                    extracod.startAnimation(slidedown);
               }
          });
          // Places the order for the payment option picked in the summary, after a yes or no
          // confirmation; with orderplace at "0" the click does nothing.
          codorder.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {

                    // Cash on delivery posts the final order straight away with payment status
                    // "0", gateway "0" and an empty transaction id, since no online payment is
                    // involved.
                    if (orderplace.equals("1")) {
                         SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this, SweetAlertDialog.NORMAL_TYPE);
                         sDialog.setTitleText(STORE_NAME);
                         sDialog.setContentText("Are you sure to want to  this order?");
                         sDialog.setConfirmText("Yes!");
                         sDialog.setCancelText("No!");
                         sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                              @Override
                              public void onClick(SweetAlertDialog sDialogg) {
                                   // Closes the confirmation before the spinner opens for the
                                   // order call.
                                   sDialog.dismiss();
                                   final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now.this, R.style.Custom);
                                   progressDialog.show();
                                   ApiServiceOrderInsertBuyNow apiService = RetroClient.getApiServiceOrderInsertBuyNow();
                                   Map<String, RequestBody> params = new HashMap<>();
                                   params.put("vid", toRequestBody("5e564bd8bc827"));
                                   params.put("uid", toRequestBody(uid));
                                   params.put("address_id", toRequestBody(Address_id));
                                   params.put("payment_status", toRequestBody("0"));
                                   params.put("app_status", toRequestBody("1"));
                                   params.put("tranaction_id", toRequestBody(""));
                                   params.put("payment_gateway", toRequestBody("0"));
                                   params.put("coupon_id", toRequestBody(Coupon_id));
                                   params.put("dis_amount", toRequestBody(dis_amount));
                                   params.put("product_id", toRequestBody(Getproduct_id));
                                   params.put("qty", toRequestBody(Getqty));
                                   params.put("size_id", toRequestBody(Getsize_id));
                                   params.put("color", toRequestBody(Getcolor));
                                   // Sends whatever IP getIP has stored by now, which is empty if
                                   // that call has not replied.
                                   params.put("ip_address", toRequestBody(IPaddress));
                                   Log.d("DataHere", "5e564bd8bc827  " + uid + "  " + Address_id);
                                   Call<GetLoginDetail> call12 = apiService.uploadImage(params);
                                   call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
                                        @Override
                                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                             // A "1" reply shows the server's message, and
                                             // confirming it opens the home screen.
                                             if (response.code() == 200) {
                                                  if (response.body().getSuccess().equals("1")) {
                                                       progressDialog.dismiss();
                                                       SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this, SweetAlertDialog.SUCCESS_TYPE);
                                                       pDialog.setTitleText(STORE_NAME);
                                                       pDialog.setContentText(response.body().getMessage());
                                                       pDialog.show();
                                                       pDialog.setCanceledOnTouchOutside(false);
                                                       pDialog.setCancelable(false);
                                                       pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                 sweetAlertDialog.dismiss();

                                                                 Intent intent = new Intent(getApplicationContext(), MainActivity_Home.class);
                                                                 startActivity(intent);

                                                            }
                                                       });
                                                       Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                       btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                                       Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                                       btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                                  }
                                                  if (response.body().getSuccess().equals("0")) {
                                                       progressDialog.dismiss();
                                                       SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                                       pDialog.setTitleText(STORE_NAME);
                                                       pDialog.setContentText(response.body().getMessage());
                                                       pDialog.show();
                                                       pDialog.setCancelable(true);

                                                       Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                       btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                                       Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                                       btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                                  }
                                             } else {
                                                  progressDialog.dismiss();
                                                  Toast.makeText(Address_list_order_Buy_Now.this, "Could not confirm the order, please check your orders before trying again", Toast.LENGTH_LONG).show();
                                             }

                                        }

                                        @Override
                                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                             progressDialog.dismiss();
                                             Toast.makeText(Address_list_order_Buy_Now.this, "Could not confirm the order, please check your orders before trying again", Toast.LENGTH_LONG).show();
                                        }
                                   });
                              }
                         });

                         sDialog.show();
                         Button btn = (Button) sDialog.findViewById(R.id.confirm_button);
                         btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                         Button btn1 = (Button) sDialog.findViewById(R.id.cancel_button);
                         btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                    }
                    // Advance payment: inserts a pending order through the dummy service with
                    // status "5", then charges 10% of the payable amount through the store's
                    // gateway.
                    if (orderplace.equals("2")) {
                         SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this, SweetAlertDialog.NORMAL_TYPE);
                         sDialog.setTitleText(STORE_NAME);
                         sDialog.setContentText("Are you sure to want to  this order?");
                         sDialog.setConfirmText("Yes!");
                         sDialog.setCancelText("No!");
                         sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                              @Override
                              public void onClick(SweetAlertDialog sDialogg) {
                                   sDialog.dismiss();

                                   // chekcmethod "1" later makes the Paytm callback and the PayU
                                   // hand-off use status "5".
                                   chekcmethod = "1";
                                   // 10% of the payable amount is paid in advance
                                   int partialamount = (Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount) + shippingchargevalue) * 10 / 100;
                                   // Rupees to paise for Razorpay, e.g. (1000 - 100 + 50) * 10 /
                                   // 100 = 95 rupees, sent as 9500; the integer division drops any
                                   // fraction, so 955 rupees payable gives 95.
                                   final int finalamount = partialamount * 100;

                                   // The dummy insert returns the invoice id needed before any
                                   // gateway is opened; the gateway is started only from its "1"
                                   // reply.
                                   ApiServiceOrderInsertBuyNowDummy apiService = RetroClient.getApiServiceOrderInsertBuyNowDummy();
                                   Map<String, RequestBody> params = new HashMap<>();
                                   params.put("vid", toRequestBody("5e564bd8bc827"));
                                   params.put("uid", toRequestBody(uid));
                                   params.put("address_id", toRequestBody(Address_id));
                                   params.put("payment_status", toRequestBody("5"));
                                   params.put("app_status", toRequestBody("1"));
                                   params.put("payment_gateway", toRequestBody("2"));
                                   params.put("coupon_id", toRequestBody(Coupon_id));
                                   params.put("dis_amount", toRequestBody(dis_amount));
                                   params.put("product_id", toRequestBody(Getproduct_id));
                                   params.put("qty", toRequestBody(Getqty));
                                   params.put("size_id", toRequestBody(Getsize_id));
                                   params.put("color", toRequestBody(Getcolor));
                                   params.put("ip_address", toRequestBody(IPaddress));
                                   Log.d("DataHere", "5e564bd8bc827  " + uid + "  " + Address_id);
                                   Call<GetLoginDetail> call12 = apiService.uploadImage(params);
                                   call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
                                        @Override
                                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                             if (response.code() == 200) {
                                                  if (response.body().getSuccess().equals("1")) {

                                                       // Stored in a field so startPayment can put it in
                                                       // the Razorpay notes.
                                                       invoice_id = response.body().getInvoice_id();

                                                       // Razorpay takes the amount in paise; Paytm and PayU
                                                       // take the rupee amount as a string.
                                                       if (Payment_Mode.equals("1")) {
                                                            startPayment(finalamount);
                                                       }
                                                       if (Payment_Mode.equals("2")) {
                                                            // Recorded so onTransactionResponse can compare it
                                                            // with the amount Paytm reports back.
                                                            Finalamountpaytm = String.valueOf(partialamount);
                                                            generateCheckSum(String.valueOf(partialamount));
                                                       }
                                                       if (Payment_Mode.equals("3")) {
                                                            startpaymentPayU(String.valueOf(partialamount));
                                                       }
                                                  }
                                                  if (response.body().getSuccess().equals("0")) {
                                                       SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                                       pDialog.setTitleText(STORE_NAME);
                                                       pDialog.setContentText(response.body().getMessage());
                                                       pDialog.show();
                                                       pDialog.setCancelable(true);

                                                       Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                       btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                                       Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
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
                         btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                         Button btn1 = (Button) sDialog.findViewById(R.id.cancel_button);
                         btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                    }
                    // Full online payment: inserts a pending order with status "4" through the
                    // dummy service, then charges the whole payable amount without the COD charge.
                    if (orderplace.equals("3")) {
                         SweetAlertDialog sDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this, SweetAlertDialog.NORMAL_TYPE);
                         sDialog.setTitleText(STORE_NAME);
                         sDialog.setContentText("Are you sure to want to  this order?");
                         sDialog.setConfirmText("Yes!");
                         sDialog.setCancelText("No!");
                         sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                              @Override
                              public void onClick(SweetAlertDialog sDialogg) {
                                   sDialog.dismiss();

                                   // chekcmethod "0" later makes the Paytm callback and the PayU
                                   // hand-off use status "4".
                                   chekcmethod = "0";
                                   // Example: 1000 - 100 = 900 plus shipping 50 gives 950 rupees,
                                   // i.e. 95000 paise for Razorpay.
                                   int tamountt = Integer.parseInt(totalamountst) - Integer.parseInt(dis_amount);
                                   int tammount = tamountt + shippingchargevalue;
                                   int finalamount = tammount * 100;

                                   ApiServiceOrderInsertBuyNowDummy apiService = RetroClient.getApiServiceOrderInsertBuyNowDummy();
                                   Map<String, RequestBody> params = new HashMap<>();
                                   params.put("vid", toRequestBody("5e564bd8bc827"));
                                   params.put("uid", toRequestBody(uid));
                                   params.put("address_id", toRequestBody(Address_id));
                                   params.put("payment_status", toRequestBody("4"));
                                   params.put("app_status", toRequestBody("1"));
                                   params.put("payment_gateway", toRequestBody("2"));
                                   params.put("coupon_id", toRequestBody(Coupon_id));
                                   params.put("dis_amount", toRequestBody(dis_amount));
                                   params.put("product_id", toRequestBody(Getproduct_id));
                                   params.put("qty", toRequestBody(Getqty));
                                   params.put("size_id", toRequestBody(Getsize_id));
                                   params.put("color", toRequestBody(Getcolor));
                                   params.put("ip_address", toRequestBody(IPaddress));
                                   Log.d("DataHere", "5e564bd8bc827  " + uid + "  " + Address_id + " ");
                                   Call<GetLoginDetail> call12 = apiService.uploadImage(params);
                                   call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
                                        @Override
                                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                             if (response.code() == 200) {
                                                  if (response.body().getSuccess().equals("1")) {

                                                       invoice_id = response.body().getInvoice_id();

                                                       if (Payment_Mode.equals("1")) {
                                                            startPayment(finalamount);
                                                       }
                                                       if (Payment_Mode.equals("2")) {
                                                            Finalamountpaytm = String.valueOf(tammount);
                                                            generateCheckSum(String.valueOf(tammount));
                                                       }
                                                       if (Payment_Mode.equals("3")) {
                                                            startpaymentPayU(String.valueOf(tammount));
                                                       }
                                                  }
                                                  if (response.body().getSuccess().equals("0")) {
                                                       SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                                       pDialog.setTitleText(STORE_NAME);
                                                       pDialog.setContentText(response.body().getMessage());
                                                       pDialog.show();
                                                       pDialog.setCancelable(true);

                                                       Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                       btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                                       Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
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
                         btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                         Button btn1 = (Button) sDialog.findViewById(R.id.cancel_button);
                         btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                    }

               }
          });

     }

     /**
      * Loads the Paytm merchant id, channel id, industry type, website and merchant key into
      * fields; generateCheckSum and initializePaytmPayment read them, so they stay empty if this
      * call has not returned when a Paytm order is placed.
      */
     public void GetParams() {
          ApiPaytmParams apiService = RetroClient.getApiPaytmParams();
          Map<String, RequestBody> params = new HashMap<>();
          params.put("vid", toRequestBody("5e564bd8bc827"));
          Call<GetLoginDetail> call12 = apiService.uploadImage(params);
          call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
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
      * Loads the PayU merchant key and salt into fields that startpaymentPayU forwards to the PayU
      * screen.
      */
     public void GetPayuParams() {
          ApiPayuParams apiService = RetroClient.getApiPayuParams();
          Map<String, RequestBody> params = new HashMap<>();
          params.put("vid", toRequestBody("5e564bd8bc827"));
          Call<GetLoginDetail> call12 = apiService.uploadImage(params);
          call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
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
      * Loads the user's saved addresses into the main list and rebuilds the filterable adapter;
      * called at start and after every add, edit or delete.
      */
     public void getAddressList() {
          if (uid == null) {
               return;
          }
          final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now.this, R.style.Custom);
          progressDialog.show();
          ApiServiceAddressList apiService = RetroClient.getApiServiceAddressList();
          Map<String, RequestBody> params = new HashMap<>();
          params.put("uid", toRequestBody(uid));
          Call<GetLoginDetail> call12 = apiService.uploadImage(params);
          call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
               @Override
               public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                    if (response.code() == 200) {
                         // On success each server entry becomes a ProductItem whose display name
                         // is first and last name joined by a space, which is also the text the
                         // search filter matches.
                         if (response.body().getSuccess().equals("1")) {
                              progressDialog.dismiss();
                              mListItem2 = new ArrayList<ProductItem>();
                              mListItem2.clear();
                              // The search icon appears only once there are addresses to filter.
                              search.setVisibility(View.VISIBLE);
                              for (int i = 0; i < response.body().getUserRoles().size(); i++) {
                                   ProductItem itemObject = new ProductItem();
                                   itemObject.setAddress_id(response.body().getUserRoles().get(i).getAddress_id());
                                   itemObject.setAddress(response.body().getUserRoles().get(i).getAddress());
                                   itemObject.setName(response.body().getUserRoles().get(i).getFirst_name() + " " + response.body().getUserRoles().get(i).getLast_name());
                                   itemObject.setFname(response.body().getUserRoles().get(i).getFirst_name());
                                   itemObject.setLname(response.body().getUserRoles().get(i).getLast_name());
                                   itemObject.setEmail(response.body().getUserRoles().get(i).getEmail());
                                   itemObject.setMobile_no(response.body().getUserRoles().get(i).getMobile_no());
                                   itemObject.setLandmark(response.body().getUserRoles().get(i).getLandmark());
                                   itemObject.setCity(response.body().getUserRoles().get(i).getCity());
                                   itemObject.setCountry(response.body().getUserRoles().get(i).getCountry());
                                   itemObject.setState(response.body().getUserRoles().get(i).getState());
                                   itemObject.setZipcode(response.body().getUserRoles().get(i).getZip_code());
                                   mListItem2.add(itemObject);
                              }
                              mAdapter = new AddToCartAdapter(Address_list_order_Buy_Now.this, mListItem2);
                              list.setAdapter(mAdapter);
                         }
                         // A "0" reply installs an empty adapter, so the search field can still
                         // filter without a null adapter and the old entries disappear.
                         if (response.body().getSuccess().equals("0")) {
                              progressDialog.dismiss();
                              search.setVisibility(View.GONE);
                              mListItem2 = new ArrayList<ProductItem>();
                              mAdapter = new AddToCartAdapter(Address_list_order_Buy_Now.this, mListItem2);
                              list.setAdapter(mAdapter);
                         }

                         if (response.body().getSuccess().equals("2")) {

                         }
                    } else {
                         progressDialog.dismiss();
                    }

               }

               @Override
               public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(Address_list_order_Buy_Now.this, "Unable to load addresses", Toast.LENGTH_SHORT).show();
               }
          });
     }

     /**
      * Wraps a string as a text/plain body so it can be sent as one named part in the services'
      * multipart maps.
      */
     public static RequestBody toRequestBody(String value) {
          RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
          return body;
     }


     /**
      * Coupon list in the picker dialog, with single selection kept by hand across radio buttons
      * that belong to different rows.
      */
     public class AddToCartAdapterCoupon extends BaseAdapter {
          Context ctx;
          private LayoutInflater inflater = null;
          ArrayList<ProductItem> mToppingListItem;
          RadioButton selected = null;
          /**
           * Position of the checked row, -1 when none; mSelectedRB is the radio button currently
           * showing as checked.
           */
          private int mSelectedPosition = -1;
          private RadioButton mSelectedRB;

          public AddToCartAdapterCoupon(Context act, ArrayList<ProductItem> mToppingListItem) {
               ctx = act;
               this.mToppingListItem = mToppingListItem;
               inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          }

          @Override
          public int getCount() {
               return mToppingListItem.size();
          }

          @Override
          public Object getItem(int position) {
               // Returns the position rather than the coupon; callers read coupons from
               // mToppingListItem directly.
               return position;
          }

          @Override
          public long getItemId(int position) {
               return position;
          }

          /**
           * Inflates a fresh row on every call, so each row's listeners are bound to its current
           * position.
           */
          @Override
          public View getView(final int position, View convertView, ViewGroup parent) {
               Holder holder = new Holder();


               View rowView = null;
               rowView = inflater.inflate(R.layout.couponlist_item_one, null);
               holder.rdcheck = (RadioButton) rowView.findViewById(R.id.rdcheck);
               holder.rdcheck.setTypeface(font);
               holder.fname = (TextView) rowView.findViewById(R.id.name);
               holder.fname.setTypeface(font);
               holder.mainll = (LinearLayout) rowView.findViewById(R.id.mainll);
               holder.code_button = (Button) rowView.findViewById(R.id.code_button);
               holder.code_button.setTypeface(font);
               // The coupon name is shown on the row's button, and the apply-for text below it.
               holder.code_button.setText(mToppingListItem.get(position).getCoupon_name());
               holder.fname.setText("Apply For : " + mToppingListItem.get(position).getApply_for());
               holder.fname.setVisibility(View.VISIBLE);
               final RadioButton rbFolder = (RadioButton) rowView.findViewById(R.id.rdcheck);
               // Tapping a radio records the coupon name for the dialog's apply button, shows it
               // in the dialog header, and unchecks the previously checked radio if it belongs to
               // another row.
               rbFolder.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                         // every time some another radio box pushed we must uncheck previously checked
                         cpprice.setText(mToppingListItem.get(position).getCoupon_name());
                         Coupon_name = mToppingListItem.get(position).getCoupon_name();
                         if (position != mSelectedPosition && mSelectedRB != null) {
                              mSelectedRB.setChecked(false);
                         }
                         mSelectedPosition = position;
                         mSelectedRB = (RadioButton) v;
                    }
               });
               // On rebinding, the checked state is rebuilt from mSelectedPosition, so rows that
               // scroll back into view show the right selection.
               if (mSelectedPosition != position) {
                    rbFolder.setChecked(false);
               } else {
                    rbFolder.setChecked(true);
                    if (mSelectedRB != null && rbFolder != mSelectedRB) {
                         mSelectedRB = rbFolder;
                    }
               }
               // Makes the whole row act like its radio button.
               holder.mainll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                         // callOnClick runs the radio's listener without toggling its checked
                         // state, so the code below sets the checked state explicitly from the
                         // position just recorded.
                         rbFolder.callOnClick();

                         // every time some another radio box pushed we must uncheck previously checked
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
               TextView fname, apply;
               LinearLayout mainll;
               Button code_button;
          }
     }

     /**
      * Address list with single selection and a name filter; picking a row sets the delivery
      * address text and Address_id, and each row offers edit and delete.
      */
     public class AddToCartAdapter extends BaseAdapter implements Filterable {
          Context ctx;
          private LayoutInflater inflater = null;
          ArrayList<ProductItem> mToppingListItem;
          RadioButton selected = null;
          private ArrayList<ProductItem> mOriginalValues; // Original Values
          private int mSelectedPosition = -1;
          private RadioButton mSelectedRB;

          public AddToCartAdapter(Context act, ArrayList<ProductItem> mToppingListItem) {
               ctx = act;
               this.mToppingListItem = mToppingListItem;
               // mOriginalValues starts as the same list object the adapter shows; filtering
               // replaces mToppingListItem with a new list while this one keeps the full set.
               mOriginalValues = mToppingListItem;
               inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
           * A new Filter is created on every call, so each search keystroke from the activity gets
           * its own filter.
           */
          public Filter getFilter() {
               return new Filter() {
                    @SuppressWarnings("unchecked")
                    protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                         // Swaps in the filtered list and redraws; positions used by later clicks
                         // refer to this filtered list.
                         mToppingListItem = (ArrayList<ProductItem>) results.values; // has
                         // the
                         // filtered
                         // values
                         notifyDataSetChanged(); // notifies the data with new
                         // filtered values
                    }

                    protected Filter.FilterResults performFiltering(CharSequence constraint) {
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

                         // Only falls back to copying the shown list when no original list was
                         // kept.
                         if (mOriginalValues == null) {
                              mOriginalValues = new ArrayList<ProductItem>(mToppingListItem); // saves
                              // the
                              // original
                              // data
                              // in
                              // mOriginalValues
                         }

                         /********
                          * If constraint(CharSequence that is received) is null
                          * returns the mOriginalValues(Original) values else does
                          * the Filtering and returns FilteredArrList(Filtered)
                          ********/
                         if (constraint == null || constraint.length() == 0) {

                              // set the Original result to return
                              results.count = mOriginalValues.size();
                              // An empty query hands back the full original list.
                              results.values = mOriginalValues;
                         } else {
                              // Case-insensitive prefix match on the display name, e.g. "ra"
                              // matches "Rahul Kumar" but not "Kumar Rahul".
                              constraint = constraint.toString().toLowerCase();
                              for (int i = 0; i < mOriginalValues.size(); i++) {
                                   String data = mOriginalValues.get(i).getName();
                                   if (data.toLowerCase().startsWith(constraint.toString())) {
                                        // The selection is reset when a match is found, because
                                        // positions in the filtered list no longer line up with
                                        // the old selection.
                                        mSelectedPosition = -1;
                                        // Each match is copied into a new ProductItem with the
                                        // same twelve address fields, so the filtered list holds
                                        // copies rather than the original objects.
                                        FilteredArrList.add(new ProductItem(mOriginalValues.get(i).getAddress_id(), mOriginalValues.get(i).getAddress(), mOriginalValues.get(i).getName(), mOriginalValues.get(i).getFname(), mOriginalValues.get(i).getLname(), mOriginalValues.get(i).getEmail(), mOriginalValues.get(i).getMobile_no(), mOriginalValues.get(i).getLandmark(), mOriginalValues.get(i).getCity(), mOriginalValues.get(i).getCountry(), mOriginalValues.get(i).getState(), mOriginalValues.get(i).getZipcode()));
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
           * Builds an address row showing the name on the radio button, the mobile number, and the
           * address, landmark, city and zipcode joined with commas.
           */
          @Override
          public View getView(final int position, View convertView, ViewGroup parent) {
               Holder holder = new Holder();


               View rowView = null;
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
               holder.rdcheck.setText(mToppingListItem.get(position).getName());
               holder.fname.setText(mToppingListItem.get(position).getMobile_no());
               holder.address.setText("" + mToppingListItem.get(position).getAddress() + ", " + mToppingListItem.get(position).getLandmark() + ", " + mToppingListItem.get(position).getCity() + ", " + mToppingListItem.get(position).getZipcode());
               final RadioButton rbFolder = (RadioButton) rowView.findViewById(R.id.rdcheck);
               rbFolder.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                         // every time some another radio box pushed we must uncheck previously checked
                         dlvaddress.setText("" + mToppingListItem.get(position).getName() + " - " + mToppingListItem.get(position).getMobile_no() + "\n" + mToppingListItem.get(position).getAddress() + ", " + mToppingListItem.get(position).getLandmark() + ", " + mToppingListItem.get(position).getCity() + ", " + mToppingListItem.get(position).getZipcode());
                         // The chosen address id is what the payment options check for and what
                         // every order call sends as address_id.
                         Address_id = mToppingListItem.get(position).getAddress_id();
                         // Unchecks the radio of the previously chosen row so only one address
                         // looks selected.
                         if (position != mSelectedPosition && mSelectedRB != null) {
                              mSelectedRB.setChecked(false);
                         }
                         mSelectedPosition = position;
                         mSelectedRB = (RadioButton) v;
                    }
               });
               // Restores the checked state from the saved position whenever a row is rebuilt.
               if (mSelectedPosition != position) {
                    rbFolder.setChecked(false);
               } else {
                    rbFolder.setChecked(true);
                    if (mSelectedRB != null && rbFolder != mSelectedRB) {
                         mSelectedRB = rbFolder;
                    }
               }
               // Asks for confirmation, deletes the address on the server, and on success reloads
               // the list.
               holder.remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                         SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this, SweetAlertDialog.NORMAL_TYPE);

                         pDialog.setTitleText("Confirm Deletion...");
                         pDialog.setContentText("Delete this Address ?");

                         pDialog.setCancelText("Cancel!");
                         pDialog.setConfirmText("Delete!");

                         pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                              @Override
                              public void onClick(SweetAlertDialog sDialog) {
                                   sDialog.dismiss();
                                   ApiServiceDeleteAddress apiService = RetroClient.getApiServiceDeleteAddress();
                                   Map<String, RequestBody> params = new HashMap<>();
                                   // The id is read before the call and kept, because the list and
                                   // positions change when getAddressList reloads.
                                   final String deletedAddressId = mToppingListItem.get(position).getAddress_id();
                                   params.put("address_id", toRequestBody(deletedAddressId));
                                   Call<GetLoginDetail> call12 = apiService.uploadImage(params);
                                   call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
                                        @Override
                                        public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                             if (response.code() == 200) {
                                                  if (response.body().getSuccess().equals("1")) {
                                                       SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this, SweetAlertDialog.SUCCESS_TYPE);
                                                       pDialog.setTitleText(STORE_NAME);
                                                       pDialog.setContentText(response.body().getMessage());
                                                       pDialog.show();
                                                       pDialog.setCanceledOnTouchOutside(false);
                                                       pDialog.setCancelable(false);
                                                       pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                            @Override
                                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                 sweetAlertDialog.dismiss();
                                                            }
                                                       });
                                                       Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                       btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                                       Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                                       btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                                       // If the deleted address was the chosen delivery
                                                       // address, the choice is cleared so an order cannot
                                                       // be placed against it.
                                                       if (deletedAddressId.equals(Address_id)) {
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
                         btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                         Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                         btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                    }
               });
               // Opens the same form used for adding, prefilled from this row, and sends the
               // changes with this row's address id.
               holder.edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         final Dialog dialog1234 = new Dialog(Address_list_order_Buy_Now.this, R.style.MyTheme);
                         dialog1234.requestWindowFeature(Window.FEATURE_NO_TITLE);
                         dialog1234.getWindow()
                                 .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                         dialog1234.setContentView(R.layout.add_address);
                         dialog1234.setCancelable(false);
                         dialog1234.setCanceledOnTouchOutside(true);
                         dialog1234.show();
                         dialog1234.getWindow().setSoftInputMode(
                                 WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                         FontAwesome.applyToAllViews(Address_list_order_Buy_Now.this, dialog1234.findViewById(R.id.activity_main));
                         ImageView backto = (ImageView) dialog1234.findViewById(R.id.backto);
                         TextView prodtitle = (TextView) dialog1234.findViewById(R.id.prodtitle);
                         prodtitle.setText("Edit Address");
                         prodtitle.setTypeface(font);

                         backto.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                   dialog1234.dismiss();
                              }
                         });
                         final EditText firstname = (EditText) dialog1234.findViewById(R.id.firstnameuser);
                         final EditText lastname = (EditText) dialog1234.findViewById(R.id.lastname);
                         final EditText mobile = (EditText) dialog1234.findViewById(R.id.editTextmob);
                         final EditText state = (EditText) dialog1234.findViewById(R.id.state);
                         final EditText city = (EditText) dialog1234.findViewById(R.id.cityname);
                         final EditText address = (EditText) dialog1234.findViewById(R.id.address);
                         final EditText landmark = (EditText) dialog1234.findViewById(R.id.landmark);
                         final EditText zipcode = (EditText) dialog1234.findViewById(R.id.zipcode);
                         // Same zipcode lookup as the add form; it writes into the shared data
                         // field.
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
                                        ApiServiceZipcodeWiseData apiService = RetroClient.getApiServiceZipcodeWiseData();
                                        Map<String, RequestBody> params = new HashMap<>();
                                        params.put("vendor_id", toRequestBody(uid));
                                        params.put("device_from", toRequestBody("1"));
                                        params.put("zip_code", toRequestBody(data));
                                        Call<GetLoginDetail> call12 = apiService.uploadImage(params);
                                        call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
                                             @Override
                                             public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                                  if (response.code() == 200) {
                                                       if (response.body().getSuccess().equals("1")) {
                                                            city.setText(response.body().getCity());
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
                         firstname.setTypeface(font);
                         lastname.setTypeface(font);
                         mobile.setTypeface(font);
                         state.setTypeface(font);
                         city.setTypeface(font);
                         address.setTypeface(font);
                         landmark.setTypeface(font);
                         zipcode.setTypeface(font);

                         // Prefilling the zipcode after the watcher is attached runs the lookup,
                         // so a "1" reply may replace the prefilled city and state.
                         firstname.setText(mToppingListItem.get(position).getFname());
                         lastname.setText(mToppingListItem.get(position).getLname());
                         mobile.setText(mToppingListItem.get(position).getMobile_no());
                         state.setText(mToppingListItem.get(position).getState());
                         city.setText(mToppingListItem.get(position).getCity());
                         address.setText(mToppingListItem.get(position).getAddress());
                         landmark.setText(mToppingListItem.get(position).getLandmark());
                         zipcode.setText(mToppingListItem.get(position).getZipcode());

                         TextView submit = (TextView) dialog1234.findViewById(R.id.submit);
                         submit.setTypeface(font);
                         TextView b = (TextView) dialog1234.findViewById(R.id.b);
                         TextView c = (TextView) dialog1234.findViewById(R.id.c);
                         TextView d = (TextView) dialog1234.findViewById(R.id.d);
                         TextView e = (TextView) dialog1234.findViewById(R.id.j);
                         TextView f = (TextView) dialog1234.findViewById(R.id.f);
                         TextView g = (TextView) dialog1234.findViewById(R.id.g);
                         TextView h = (TextView) dialog1234.findViewById(R.id.h);
                         TextView i = (TextView) dialog1234.findViewById(R.id.i);
                         b.setTypeface(font);
                         c.setTypeface(font);
                         d.setTypeface(font);
                         e.setTypeface(font);
                         f.setTypeface(font);
                         g.setTypeface(font);
                         h.setTypeface(font);
                         i.setTypeface(font);

                         // Uses the same field checks in the same order as the add form before
                         // sending the edit.
                         submit.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {

                                   if (firstname.getText().toString().isEmpty()) {
                                        SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                        pDialog.setTitleText(STORE_NAME);
                                        pDialog.setContentText("Please Enter First Name!! ");
                                        pDialog.show();
                                        pDialog.setCancelable(true);

                                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                        btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                   } else if (lastname.getText().toString().isEmpty()) {
                                        SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                        pDialog.setTitleText(STORE_NAME);
                                        pDialog.setContentText("Please Enter Last Name!! ");
                                        pDialog.show();
                                        pDialog.setCancelable(true);

                                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                        btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                   } else if (mobile.getText().toString().length() != 10) {
                                        SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                        pDialog.setTitleText(STORE_NAME);
                                        pDialog.setContentText("Please Enter 10 digit mobile number!! ");
                                        pDialog.show();
                                        pDialog.setCancelable(true);

                                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                        btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                   } else if (state.getText().toString().isEmpty()) {
                                        SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                        pDialog.setTitleText(STORE_NAME);
                                        pDialog.setContentText("Please Enter state!! ");
                                        pDialog.show();
                                        pDialog.setCancelable(true);

                                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                        btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                   } else if (city.getText().toString().isEmpty()) {
                                        SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                        pDialog.setTitleText(STORE_NAME);
                                        pDialog.setContentText("Please Enter city name!! ");
                                        pDialog.show();
                                        pDialog.setCancelable(true);

                                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                        btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                   } else if (address.getText().toString().isEmpty()) {
                                        SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                        pDialog.setTitleText(STORE_NAME);
                                        pDialog.setContentText("Please Enter address!! ");
                                        pDialog.show();
                                        pDialog.setCancelable(true);

                                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                        btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                   } else if (landmark.getText().toString().isEmpty()) {
                                        SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                        pDialog.setTitleText(STORE_NAME);
                                        pDialog.setContentText("Please Enter landmark!! ");
                                        pDialog.show();
                                        pDialog.setCancelable(true);

                                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                        btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                   } else if (zipcode.getText().toString().length() != 6) {
                                        SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                        pDialog.setTitleText(STORE_NAME);
                                        pDialog.setContentText("Please Enter Valid zipcode!! ");
                                        pDialog.show();
                                        pDialog.setCancelable(true);

                                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                        btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                   } else {
                                        final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now.this, R.style.Custom);
                                        progressDialog.show();
                                        ApiServiceEditAddress apiService = RetroClient.getApiServiceEditAddress();
                                        Map<String, RequestBody> params = new HashMap<>();
                                        params.put("uid", toRequestBody(uid));
                                        // The address id comes from the row's position in the list
                                        // as it was when the edit was confirmed.
                                        params.put("address_id", toRequestBody(mToppingListItem.get(position).getAddress_id()));
                                        params.put("first_name", toRequestBody(firstname.getText().toString()));
                                        params.put("last_name", toRequestBody(lastname.getText().toString()));
                                        params.put("mobile_no", toRequestBody(mobile.getText().toString()));
                                        params.put("address", toRequestBody(address.getText().toString()));
                                        params.put("state", toRequestBody(state.getText().toString()));
                                        params.put("city", toRequestBody(city.getText().toString()));
                                        params.put("zip_code", toRequestBody(zipcode.getText().toString()));
                                        params.put("landmark", toRequestBody(landmark.getText().toString()));
                                        Call<GetLoginDetail> call12 = apiService.uploadImage(params);
                                        call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
                                             @Override
                                             public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                                  if (response.code() == 200) {
                                                       if (response.body().getSuccess().equals("1")) {
                                                            progressDialog.dismiss();
                                                            SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this, SweetAlertDialog.SUCCESS_TYPE);
                                                            pDialog.setTitleText(STORE_NAME);
                                                            pDialog.setContentText(response.body().getMessage());
                                                            pDialog.show();
                                                            pDialog.setCanceledOnTouchOutside(false);
                                                            pDialog.setCancelable(false);
                                                            pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                                 @Override
                                                                 public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                                      // Confirming closes the form and reloads the list,
                                                                      // so the edited text shows in the rows; the delivery
                                                                      // address text is not refreshed here.
                                                                      dialog1234.dismiss();
                                                                      sweetAlertDialog.dismiss();
                                                                      getAddressList();
                                                                 }
                                                            });
                                                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
                                                            Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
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

          public class Holder {
               RadioButton rdcheck;
               TextView fname, address, edit, remove, zipcode, landmark, mobilenumber, email, city;
          }
     }

     /**
      * Opens Razorpay checkout for the given amount in paise, using the store's key, the user's
      * name, email and phone as prefill, and the vendor id, user id, invoice id and address id as
      * notes.
      */
     public void startPayment(int amount) {
          final Activity activity = this;
          // Preloads again with the activity context in case the call in onCreate has not
          // finished.
          Checkout.preload(activity);
          final Checkout co = new Checkout();
          co.setKeyID(RAZORPAY_KEY);
          try {
               JSONObject options = new JSONObject();
               options.put("name", Name);
               options.put("description", "Online Paymeny - " + STORE_NAME);
               options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
               options.put("currency", "INR");
               // payment_capture set to 1 asks Razorpay to capture the payment automatically
               // instead of only authorising it.
               options.put("amount", amount);
               options.put("payment_capture", 1);

               JSONObject preFill = new JSONObject();
               preFill.put("email", Email);
               preFill.put("contact", Mobile);

               // The notes tie the payment to this checkout, so the server can match it to the
               // pending order created by the dummy insert.
               JSONObject notes = new JSONObject();
               notes.put("merchant_order_id", vendor_id);
               notes.put("uid", user_id);
               notes.put("invoice_id", invoice_id);
               notes.put("address_id", Address_id);

               options.put("notes", notes);
               options.put("prefill", preFill);
               co.open(activity, options);
          } catch (Exception e) {
               // A JSON or checkout error is shown to the user as a toast with the exception
               // message.
               Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT)
                       .show();
               e.printStackTrace();
          }
     }


     /**
      * Razorpay reports a successful payment here; the screen shows a fixed success message and
      * moves to home when it is confirmed, without an order call from this activity.
      */
     @Override
     public void onPaymentSuccess(String s) {
          SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
          pDialog.setTitleText(STORE_NAME);
          pDialog.setContentText("Your Order Placed Successfully");
          pDialog.show();
          pDialog.setCanceledOnTouchOutside(false);
          pDialog.setCancelable(false);
          pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
               @Override
               public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    Intent intent = new Intent(getApplicationContext(), MainActivity_Home.class);
                    startActivity(intent);
               }
          });
          Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
          btn.setBackgroundColor(btn.getResources().getColor(R.color.colorAccent));
          Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
          btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
     }

     /**
      * Shows Razorpay's failure text in an error alert; the whole dialog setup sits in a try so a
      * failure while showing it is only logged.
      */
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
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                         sweetAlertDialog.dismiss();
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
      * Asks a checksum service for a Paytm checksum built from the merchant fields and the amount,
      * then starts the Paytm transaction with it; a missing body or a network failure ends in a
      * toast.
      */
     private void generateCheckSum(String Amount) {
          // Trims the amount so stray spaces do not reach the checksum request or the transaction.
          Amount=Amount.trim();

          //creating a retrofit object.
          Retrofit retrofit = new Retrofit.Builder()
                  .baseUrl(System.getProperty("paytm.checksum.url", "https://storefront.example/"))
                  .addConverterFactory(GsonConverterFactory.create()) //Here we are using the GsonConverterFactory to directly convert json data to object
                  .build();

          //creating a retrofit api service object
          Api apipaytm = retrofit.create(Api.class);

          // The same Paytm object supplies the values for the checksum request and for the
          // transaction parameters, so both use the same order id and amount.
          Paytm paytm = new Paytm(
                  M_ID,
                  CHANNEL_ID,
                  Amount,
                  WEBSITE,
                  CALLBACK_URL,
                  INDUSTRY_TYPE_ID,
                  MERCHANTKEY
          );

          //creating a call object from the apipaytm
          Call<Checksum> call = apipaytm.getChecksum(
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
          call.enqueue(new retrofit2.Callback<Checksum>() {
               // An empty body means no checksum came back, so no payment is started.
               @Override
               public void onResponse(Call<Checksum> call, Response<Checksum> response) {

                    //once we get the checksum we will initiailize the payment.

                    if (response.body() != null) {
                         initializePaytmPayment(response.body().getChecksumHash(), paytm);
                    } else {
                         Toast.makeText(Address_list_order_Buy_Now.this, "Unable to start payment, please try again", Toast.LENGTH_LONG).show();
                    }

               }

               @Override
               public void onFailure(Call<Checksum> call, Throwable t) {
                    Toast.makeText(Address_list_order_Buy_Now.this, "Unable to start payment, please try again", Toast.LENGTH_LONG).show();
               }
          });
     }

     /**
      * Starts a Paytm production transaction from the checksum and the order values; results
      * arrive in onTransactionResponse or in one of the error callbacks below.
      */
     private void initializePaytmPayment(String checksumHash, Paytm paytm) {

          //getting paytm service

          PaytmPGService Service = PaytmPGService.getProductionService();

          //creating a hashmap and adding all the values required

          Map<String, String> paramMap = new HashMap<String, String>();

          // MID comes from the field filled by GetParams, while the other values come from the
          // Paytm object, which was built from the same fields.
          paramMap.put("MID", M_ID);

          paramMap.put("ORDER_ID", paytm.getOrderId());
          paramMap.put("CUST_ID", paytm.getCustId());
          paramMap.put("CHANNEL_ID", paytm.getChannelId());
          paramMap.put("TXN_AMOUNT", paytm.getTxnAmount());
          paramMap.put("WEBSITE", paytm.getWebsite());

          paramMap.put("CALLBACK_URL", paytm.getCallBackUrl());

          // The checksum must match the values in this map, which is why they come from the same
          // Paytm object used for the checksum request.
          paramMap.put("CHECKSUMHASH", checksumHash);
          paramMap.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());
          paramMap.put("MERCHANTKEY", paytm.getMERCHANTKEY());


          PaytmOrder order = new PaytmOrder(paramMap);


          // No client certificate is given before the transaction screen is started.
          Service.initialize(order, null);

          //finally starting the payment transaction
          Service.startPaymentTransaction(this, true, true,
                  Address_list_order_Buy_Now.this);
     }

     /**
      * Inserts the final order only when Paytm reports TXN_SUCCESS and the reported amount equals
      * the amount requested; otherwise it shows Paytm's response message.
      */
     @Override
     public void onTransactionResponse(Bundle inResponse) {
          // TXNAMOUNT comes back as a decimal string, e.g. "950.00", which becomes 950 and then
          // "950" for the comparison with Finalamountpaytm.
          String AmountPaytm = String.valueOf(inResponse.get("TXNAMOUNT"));
          Double f = new Double(AmountPaytm);
          int amountfinal = f.intValue();
          if (inResponse.get("STATUS").equals("TXN_SUCCESS") && String.valueOf(amountfinal).equals(Finalamountpaytm)){
               // Full prepayment: the order is recorded with status "4" and Paytm's transaction
               // id.
               if (chekcmethod.equals("0")) {
                    final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now.this, R.style.Customfour);
                    progressDialog.show();

                    ApiServiceOrderInsertBuyNow apiService = RetroClient.getApiServiceOrderInsertBuyNow();
                    Map<String, RequestBody> params = new HashMap<>();
                    params.put("vid", toRequestBody("5e564bd8bc827"));
                    params.put("uid", toRequestBody(uid));
                    params.put("address_id", toRequestBody(Address_id));
                    params.put("payment_status", toRequestBody("4"));
                    params.put("app_status", toRequestBody("1"));
                    params.put("tranaction_id", toRequestBody(inResponse.get("TXNID").toString()));
                    params.put("payment_gateway", toRequestBody("2"));
                    params.put("coupon_id", toRequestBody(Coupon_id));
                    params.put("dis_amount", toRequestBody(dis_amount));
                    params.put("product_id", toRequestBody(Getproduct_id));
                    params.put("qty", toRequestBody(Getqty));
                    params.put("size_id", toRequestBody(Getsize_id));
                    params.put("color", toRequestBody(Getcolor));
                    params.put("ip_address", toRequestBody(IPaddress));
                    // The amount Paytm reported is sent as well, so the server can check it.
                    params.put("TXNAMOUNT", toRequestBody(inResponse.get("TXNAMOUNT").toString()));


                    Call<GetLoginDetail> call12 = apiService.uploadImage(params);
                    call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
                         @Override
                         public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                              if (response.code() == 200) {
                                   if (response.body().getSuccess().equals("1")) {
                                        progressDialog.dismiss();
                                        SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this, SweetAlertDialog.SUCCESS_TYPE);
                                        pDialog.setTitleText(STORE_NAME);
                                        pDialog.setContentText(response.body().getMessage());
                                        pDialog.show();
                                        pDialog.setCanceledOnTouchOutside(false);
                                        pDialog.setCancelable(false);
                                        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                             @Override
                                             public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                  sweetAlertDialog.dismiss();

                                                  Intent intent = new Intent(getApplicationContext(), MainActivity_Home.class);
                                                  startActivity(intent);

                                             }
                                        });
                                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                   }
                                   if (response.body().getSuccess().equals("0")) {
                                        progressDialog.dismiss();
                                        SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                        pDialog.setTitleText(STORE_NAME);
                                        pDialog.setContentText(response.body().getMessage());
                                        pDialog.show();
                                        pDialog.setCancelable(true);

                                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                   }
                              }

                         }

                         // A failure here means Paytm took the money but the order call did not
                         // get through, so the toast tells the user to contact the store.
                         @Override
                         public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                              progressDialog.dismiss();
                              Toast.makeText(Address_list_order_Buy_Now.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();
                         }
                    });
               }
               // Advance payment: the same order call with status "5".
               if (chekcmethod.equals("1")) {
                    final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now.this, R.style.Customfour);
                    progressDialog.show();
                    ApiServiceOrderInsertBuyNow apiService = RetroClient.getApiServiceOrderInsertBuyNow();
                    Map<String, RequestBody> params = new HashMap<>();
                    params.put("vid", toRequestBody("5e564bd8bc827"));
                    params.put("uid", toRequestBody(uid));
                    params.put("address_id", toRequestBody(Address_id));
                    params.put("payment_status", toRequestBody("5"));
                    params.put("app_status", toRequestBody("1"));
                    params.put("tranaction_id", toRequestBody(inResponse.get("TXNID").toString()));
                    params.put("payment_gateway", toRequestBody("2"));
                    params.put("coupon_id", toRequestBody(Coupon_id));
                    params.put("dis_amount", toRequestBody(dis_amount));
                    params.put("product_id", toRequestBody(Getproduct_id));
                    params.put("qty", toRequestBody(Getqty));
                    params.put("size_id", toRequestBody(Getsize_id));
                    params.put("color", toRequestBody(Getcolor));
                    params.put("ip_address", toRequestBody(IPaddress));
                    params.put("TXNAMOUNT", toRequestBody(inResponse.get("TXNAMOUNT").toString()));
                    Call<GetLoginDetail> call12 = apiService.uploadImage(params);
                    call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
                         @Override
                         public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                              if (response.code() == 200) {
                                   if (response.body().getSuccess().equals("1")) {
                                        progressDialog.dismiss();
                                        SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this, SweetAlertDialog.SUCCESS_TYPE);
                                        pDialog.setTitleText(STORE_NAME);
                                        pDialog.setContentText(response.body().getMessage());
                                        pDialog.show();
                                        pDialog.setCanceledOnTouchOutside(false);
                                        pDialog.setCancelable(false);
                                        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                             @Override
                                             public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                  sweetAlertDialog.dismiss();

                                                  Intent intent = new Intent(getApplicationContext(), MainActivity_Home.class);
                                                  startActivity(intent);

                                             }
                                        });
                                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                   }
                                   if (response.body().getSuccess().equals("0")) {
                                        progressDialog.dismiss();
                                        SweetAlertDialog pDialog = new SweetAlertDialog(Address_list_order_Buy_Now.this);
                                        pDialog.setTitleText(STORE_NAME);
                                        pDialog.setContentText(response.body().getMessage());
                                        pDialog.show();
                                        pDialog.setCancelable(true);

                                        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
                                        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
                                        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                                   }
                              }

                         }

                         @Override
                         public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                              progressDialog.dismiss();
                              Toast.makeText(Address_list_order_Buy_Now.this, "Payment received but the order could not be saved. Please contact the store.", Toast.LENGTH_LONG).show();
                         }
                    });
               }
          }
          else {
               // Paytm's RESPMSG explains the failed or mismatched transaction; no order call is
               // made.
               SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
               pDialog.setTitleText("STOREFRONT");
               pDialog.setContentText(inResponse.get("RESPMSG").toString());
               pDialog.setCancelable(false);
               pDialog.setCanceledOnTouchOutside(false);
               pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                         sweetAlertDialog.dismiss();
                    }
               });
               pDialog.show();
               Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
               btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
               Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
               btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
          }


     }

     /**
      * Paytm could not reach the network; confirming the error alert leaves the checkout.
      */
     @Override
     public void networkNotAvailable() {
          SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
          pDialog.setTitleText("STOREFRONT");
          pDialog.setContentText("Network error");
          pDialog.setCancelable(false);
          pDialog.setCanceledOnTouchOutside(false);
          pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
               @Override
               public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    finish();
               }
          });
          pDialog.show();
          Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
          btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
          Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
          btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
          Toast.makeText(this, "Network error", Toast.LENGTH_LONG).show();
     }

     /**
      * Paytm rejected the merchant credentials; the message is shown and confirming it leaves the
      * checkout.
      */
     @Override
     public void clientAuthenticationFailed(String s) {
          SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
          pDialog.setTitleText("STOREFRONT");
          pDialog.setContentText(s);
          pDialog.setCancelable(false);
          pDialog.setCanceledOnTouchOutside(false);
          pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
               @Override
               public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    finish();
               }
          });
          pDialog.show();
          Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
          btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
          Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
          btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
     }

     /**
      * Paytm's screen reported an error; the message is shown and confirming it leaves the
      * checkout.
      */
     @Override
     public void someUIErrorOccurred(String s) {
          SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
          pDialog.setTitleText("STOREFRONT");
          pDialog.setContentText(s);
          pDialog.setCancelable(false);
          pDialog.setCanceledOnTouchOutside(false);
          pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
               @Override
               public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    finish();
               }
          });
          pDialog.show();
          Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
          btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
          Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
          btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
     }

     /**
      * The Paytm page failed to load; its description is shown and confirming it leaves the
      * checkout.
      */
     @Override
     public void onErrorLoadingWebPage(int i, String s, String s1) {
          SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
          pDialog.setTitleText("STOREFRONT");
          pDialog.setContentText(s);
          pDialog.setCancelable(false);
          pDialog.setCanceledOnTouchOutside(false);
          pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
               @Override
               public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    finish();
               }
          });
          pDialog.show();
          Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
          btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
          Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
          btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
     }

     /**
      * Backing out of the Paytm screen only shows a toast and keeps the checkout open.
      */
     @Override
     public void onBackPressedCancelTransaction() {
          Toast.makeText(this, "Back Pressed", Toast.LENGTH_LONG).show();
     }

     /**
      * A cancelled Paytm transaction shows the message and the bundle's contents, then leaves the
      * checkout on confirm.
      */
     @Override
     public void onTransactionCancel(String s, Bundle bundle) {
          SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
          pDialog.setTitleText("STOREFRONT");
          pDialog.setContentText(s + bundle.toString());
          pDialog.setCancelable(false);
          pDialog.setCanceledOnTouchOutside(false);
          pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
               @Override
               public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    finish();
               }
          });
          pDialog.show();
          Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
          btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
          Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
          btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
     }

     /**
      * Hands the order data and the PayU key and salt to the PayU screen, which takes over payment
      * and order placement; the extras differ only in payment_status, "4" for full and "5" for
      * advance payment.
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
      * Gets the device's IP address as seen by the server and stores it for the order calls; no
      * call is made when uid is null.
      */
     public void getIP() {
          if (uid == null) return;
          ApiServiceGetIp apiService = RetroClient.getApiServiceGetIp();
          Map<String, RequestBody> params = new HashMap<>();
          params.put("vendor_id", toRequestBody(uid));
          params.put("device_from", toRequestBody("1"));
          Call<GetLoginDetail> call12 = apiService.uploadImage(params);
          call12.enqueue(new retrofit2.Callback<GetLoginDetail>() {
               @Override
               public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                    if (response.code() == 200) {
                         // The IP is read from any 200 reply without checking its success status.
                         IPaddress = response.body().getIp();
                    }

               }

               @Override
               public void onFailure(Call<GetLoginDetail> call, Throwable t) {
               }
          });
     }

     /**
      * Closes the coupon dialog if it is marked open, otherwise leaves the checkout.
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
