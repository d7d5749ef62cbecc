package com.evtevio.Timesofstyles.activity.AddressOrderListBuyNow;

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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.evtevio.Timesofstyles.Api.ApiServiceAddAddress;
import com.evtevio.Timesofstyles.Api.ApiServiceCheckoutCheckBuynow;
import com.evtevio.Timesofstyles.Api.ApiServiceCouponApplyBuyNow;
import com.evtevio.Timesofstyles.Api.ApiServiceCouponList;
import com.evtevio.Timesofstyles.Api.ApiServiceOrderInsertBuyNow;
import com.evtevio.Timesofstyles.Api.ApiServiceOrderInsertBuyNowDummy;
import com.evtevio.Timesofstyles.Api.ApiServiceStoreDetails;
import com.evtevio.Timesofstyles.Api.ApiServiceZipcodeWiseData;
import com.evtevio.Timesofstyles.ApiModel.GetLoginDetail;
import com.evtevio.Timesofstyles.ApiModel.ProductItem;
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
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Checkout screen for a single buy-now product: coupon, address, payment-mode and order placement.
public class Address_list_order_Buy_Now_theame_two extends AppCompatActivity implements PaymentResultListener, PaytmPaymentTransactionCallback {

    private static final String TAG = "Address_list_order_Buy_Now_theame_two";

    Button apply;
    TextView cpmsg;
    TextView shippingcharge;
    TextView cod;
    TextView semicod;
    TextView online;
    AddToCartAdapter mAdapter;
    ImageView search;

    EditText coupon;
    TextView totalcart;
    TextView price,cpprice,totalprice;
    TextView codcharge;
    TextView totalamount;
    ListView list;

    String uid,user_id,vendor_id;
    private View parentView;
    FloatingActionButton add;
    TextView discountprice;
    TextView remove;
    TextView txtaddress,dlvaddress;
    /**
     * "0" is the sentinel meaning none for the address, coupon and discount fields. Each payment
     * handler tests the address against it, and each coupon reset writes it back.
     */
    String Name,Email,Mobile,Address_id="0",chekcmethod="0",Coupon_id="0",dis_amount="0",
            totalamountst="0",dialogcheck="0",IPaddress="",Theame,STORE_NAME,invoice_id;
    Animation slideUp,slidedown;
    ListView listCoupon;
    boolean flag=false;
    Typeface font,font1;
    ArrayList<ProductItem> mListItem2;
    ArrayList<ProductItem> mListItem3;
    Dialog dialog123;
    String  Coupon_name="0",Getproduct_id,Getsize_id,Getcolor,Getqty,GetProduct_price,
            GetProduct_old_price;

    LinearLayout extracod;

    /**
     * Both charges stay 0 until store details are parsed, and every total adds them as integers.
     */
    int codchargevalue=0,shippingchargevalue=0;

    String data;
    String semicodamount;
    RelativeLayout blurlayout;
    Button codorder;
    LinearLayout llcodcharge;
    /**
     * Set to "1", "2" or "3" by the COD, semi-COD and online buttons. The order button switches on
     * this value.
     */
    String orderplace="0";

    String M_ID="",CHANNEL_ID="",INDUSTRY_TYPE_ID="",WEBSITE="",RAZORPAY_KEY="";
    String CALLBACK_URL="https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp";
    /**
     * Payment_Mode selects the gateway: "1", "2" or "3" from the store-details response.
     */
    String Payment_Mode="0";
    String MERCHANTKEY="",mMerchantKey="",mSalt="";
    String Finalamountpaytm="0";


    /**
     * With the font scale forced to 1.0, the system font-size setting no longer enlarges text, so
     * layouts keep the sizes they were designed for.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Keep font scale fixed at 1.0
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = 1.0f;
        applyOverrideConfiguration(configuration);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.address_user_order_theame_two);

        // Preload the payment gateway checkout.
        Checkout.preload(getApplicationContext());


        // This replaces the process-wide default handler, so it applies to every thread in the
        // app, not only to this activity.
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(this,
                Address_list_order_Buy_Now_theame_two.class));

        FontAwesome.applyToAllViews(this, findViewById(R.id.activity_main));

        slideUp = AnimationUtils.loadAnimation(this,R.anim.slide_up);
        slidedown = AnimationUtils.loadAnimation(this,R.anim.slide_down);

        // Keeps the keyboard closed when the screen opens, even though a coupon field is present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        font=Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        font1= Typeface.createFromAsset(getAssets(),"fonts/Roboto-Bold.ttf");

        SessionManager session = new SessionManager(this);
        HashMap<String, String> user = session.getUserDetails();

        uid = user.get("uid");
        user_id = user.get("user_id");
        Name = user.get("fname");
        Email = user.get("email");
        Mobile = user.get("phone");

        HashMap<String, String> storename = session.getstorename();
        STORE_NAME= storename.get("sname");

        SampleApplication application = (SampleApplication) getApplication();
        Tracker mTracker = application.getDefaultTracker(SampleApplication.TrackerName.APP_TRACKER);
        // Null session values become the text "null" in these strings, because Java string
        // concatenation does that.
        mTracker.setScreenName(" ANDROID/"+"CheckOut Page Buy Now ("+Name+"/"+STORE_NAME+")");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("CheckOut Page Buy Now ("+Name+"/"+STORE_NAME+")")
                .setAction("CheckOut Page Buy Now ("+Name+"/"+STORE_NAME+")")
                .build());


        Intent intent = getIntent();

        // All order details arrive as string extras and are later sent to the server exactly as
        // received.
        Getproduct_id = intent.getStringExtra("product_id");
        Getsize_id = intent.getStringExtra("size_id");
        Getcolor = intent.getStringExtra("color");
        Getqty= intent.getStringExtra("qty");
        GetProduct_price=intent.getStringExtra("Product_price");
        GetProduct_old_price=intent.getStringExtra("Product_old_price");


        totalcart=(TextView)findViewById(R.id.totalcart);
        totalcart.setTypeface(font);
        final EditText usersearch = (EditText)findViewById(R.id.usersearch);
        usersearch.setTypeface(font);

        search=(ImageView)findViewById(R.id.search);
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



        Button btnaddress=(Button)findViewById(R.id.btnaddaddress); btnaddress.setTypeface(font);

        TextView prodtitle=(TextView)findViewById(R.id.prodtitle);
        prodtitle.setTypeface(font);

        RelativeLayout btnselectcoupon=(RelativeLayout)findViewById(R.id.selectcoupon);
        btnselectcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any open payment summary sheet is hidden first, because its totals change once a
                // coupon is applied.
                extracod.setVisibility(View.GONE);
                blurlayout.setVisibility(View.GONE);

                // dialogcheck is "1" while the coupon list dialog is open and returns to "0" when
                // the dialog is closed by its back arrow or by a successful apply.
                dialogcheck="1";
                dialog123 =new Dialog(Address_list_order_Buy_Now_theame_two.this,R.style.MyTheme);
                dialog123.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog123.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                dialog123.setContentView(R.layout.coupon_list_theame_two);
                dialog123.setCancelable(true);
                dialog123.show();

                // The selection is reset to the "0" sentinel each time the dialog opens. The apply
                // button below then refuses to continue unless something sets Coupon_name after
                // the dialog opens.
                Coupon_name="0";



                ImageView backto=(ImageView)dialog123.findViewById(R.id.backto);
                backto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogcheck="0";
                        dialog123.dismiss();
                    }
                });
                listCoupon = (ListView) dialog123.findViewById(R.id.list);

                cpprice=(TextView)dialog123.findViewById(R.id.cpprice);
                TextView cpms=(TextView)dialog123.findViewById(R.id.cpms);
                TextView cpapply=(TextView)dialog123.findViewById(R.id.cpapply);

                cpms.setTypeface(font);
                cpprice.setTypeface(font);
                cpapply.setTypeface(font1);



                final SpotsDialog progressDialog  = new SpotsDialog(Address_list_order_Buy_Now_theame_two.this, R.style.Customth);
                progressDialog.show();

                ApiServiceCouponList apiService = RetroClient.getApiServiceCouponList();
                HashMap<String, RequestBody> map = new HashMap<>();
                map.put("vid", toRequestBody("5e564bd8bc827"));
                Call<GetLoginDetail> call = apiService.uploadImage(map);
                call.enqueue(new Callback<GetLoginDetail>() {
                    @Override
                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                        if (response.code() == 200) {

                            // Success "1" rebuilds the coupon list from the response. "0" only
                            // hides the spinner, and "2" has no effect.
                            if (response.body().getSuccess().equals("1")) {
                                progressDialog.dismiss();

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
                    }
                });


                cpapply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (uid != null) {
                            // "0" is the no-selection sentinel set when the dialog opened.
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
                                // The chosen code is copied into the main coupon field before the
                                // dialog closes, so the field shows the applied coupon.
                                coupon.setText(Coupon_name);
                                dialog123.dismiss();
                                dialogcheck="0";

                                final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now_theame_two.this, R.style.Customth);
                                progressDialog.show();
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

                                            if (response.body().getSuccess().equals("1")) {

                                                Coupon_id=response.body().getCoupon_id();
                                                dis_amount=response.body().getDis_amount();
                                                discountprice.setText("- ₹ "+dis_amount);
                                                // Applied coupon: the subtotal is the line total
                                                // minus the server discount, then both charges are
                                                // added. Example: 998 - 100 = 898, and 898 + 50 + 40
                                                // = 988. dis_amount must be an integer string, so a
                                                // value such as "10.5" makes parseInt throw.
                                                int tott = Integer.parseInt(totalamountst);
                                                int disss = Integer.parseInt(dis_amount);
                                                int disamm = tott-disss;
                                                price.setText(String.valueOf(disamm));
                                                int totamm =disamm+codchargevalue+shippingchargevalue;
                                                totalamount.setText("₹ "+String.valueOf(totamm));
                                                remove.setVisibility(View.VISIBLE);
                                                cpmsg.setVisibility(View.VISIBLE);
                                                cpmsg.setText("Rs."+dis_amount+" "+response.body().getMessage());
                                                cpmsg.setTextColor(getResources().getColor(R.color.green));

                                                // Payment-mode availability is checked again with
                                                // the new coupon id, so the COD, semi-COD and online
                                                // buttons match what the server allows with this
                                                // coupon.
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
                                                                // The spinner is dismissed here, only after the
                                                                // availability check succeeds.
                                                                progressDialog.dismiss();



                                                            }
                                                            if (response.body().getSuccess().equals("0")) { }
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                                    }
                                                });



                                            }
                                            // A rejected coupon puts every coupon field back to
                                            // the "0" sentinels and recomputes the totals without
                                            // a discount. The message is shown in red and the
                                            // remove link is hidden.
                                            if (response.body().getSuccess().equals("0")) {
                                                progressDialog.dismiss();
                                                Coupon_id="0";
                                                dis_amount="0";
                                                discountprice.setText("- ₹ "+dis_amount);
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
                                                // The availability check is repeated with an empty
                                                // coupon_id, so the buttons again reflect the
                                                // no-coupon state.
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

                finish();

            }
        });

        list = (ListView) findViewById(R.id.list);
        apply=(Button)findViewById(R.id.apply);
        coupon=(EditText)findViewById(R.id.coupon);
        cpmsg=(TextView)findViewById(R.id.cpmsg);
        price=(TextView)findViewById(R.id.price);
        TextView a=(TextView)findViewById(R.id.a);
        TextView b=(TextView)findViewById(R.id.b);
        TextView d=(TextView)findViewById(R.id.d);
        TextView e=(TextView)findViewById(R.id.e);

        apply.setTypeface(font); coupon.setTypeface(font);cpmsg.setTypeface(font);price.setTypeface(font);
        a.setTypeface(font1); b.setTypeface(font);d.setTypeface(font1);e.setTypeface(font);


        // Line total is unit price times quantity, both parsed from the intent extras. Example:
        // price "499" and qty "2" give 998. Both extras must be plain integer strings. A null,
        // blank or decimal value makes parseInt throw, and the screen fails during onCreate.
        final int tt  = Integer.parseInt(GetProduct_price)*Integer.parseInt(Getqty);
        // totalamountst holds the pre-discount line total as a string. Every later recalculation
        // parses it again and subtracts dis_amount from it.
        totalamountst = String.valueOf(tt);

        totalprice.setText(totalamountst);
        price.setText(totalamountst);

        remove=(TextView)findViewById(R.id.remove);  remove.setTypeface(font);
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                extracod.setVisibility(View.GONE);
                blurlayout.setVisibility(View.GONE);

                final SpotsDialog pd = new SpotsDialog(Address_list_order_Buy_Now_theame_two.this, R.style.Customth);
                pd.show();

                // Removing a coupon resets the local state straight away, without waiting for the
                // server. The sentinels "0" must match those tested by the order and coupon code.
                Coupon_id="0";
                dis_amount="0";
                discountprice.setText("- ₹ "+dis_amount);
                int tott = Integer.parseInt(totalamountst);
                int disss = Integer.parseInt("0");
                // With dis_amount reset to "0", the subtotal is simply the line total again.
                int disamm = tott+disss;
                price.setText(String.valueOf(disamm));
                int totamm =disamm+codchargevalue+shippingchargevalue;
                totalamount.setText("₹ "+String.valueOf(totamm));
                remove.setVisibility(View.GONE);
                cpmsg.setVisibility(View.GONE);
                coupon.setText("");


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


                // The spinner is dismissed right after the request is queued, not when its
                // response arrives.
                pd.dismiss();
            }
        });

        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                 if (uid != null){

                     extracod.setVisibility(View.GONE);
                     blurlayout.setVisibility(View.GONE);

                final SpotsDialog pd = new SpotsDialog(Address_list_order_Buy_Now_theame_two.this, R.style.Customth);
                pd.show();


                    ApiServiceCouponApplyBuyNow apiService = RetroClient.getApiServiceCouponApplyBuyNow();
                    HashMap<String, RequestBody> map = new HashMap<>();
                    map.put("vid",toRequestBody("5e564bd8bc827"));
                    map.put("uid", toRequestBody(uid));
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

                                if (response.body().getSuccess().equals("1")) {

                                    // Same handling as the dialog's apply button, except the code
                                    // is read from the text field. An empty field is still sent to
                                    // the server.
                                    Coupon_id=response.body().getCoupon_id();
                                    dis_amount=response.body().getDis_amount();
                                    discountprice.setText("- ₹ "+dis_amount);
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
                                                    pd.dismiss();

                                                }
                                                if (response.body().getSuccess().equals("0")) { }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<GetLoginDetail> call, Throwable t) {
                                        }
                                    });



                                }
                                if (response.body().getSuccess().equals("0")) {
                                    pd.dismiss();
                                    // On rejection the state returns to no coupon before
                                    // availability is rechecked with an empty coupon_id.
                                    Coupon_id="0";
                                    dis_amount="0";
                                    discountprice.setText("- ₹ "+dis_amount);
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
                        }
                    });
                }
            }
        });

        add=(FloatingActionButton)findViewById(R.id.add);

        cod=(TextView)findViewById(R.id.cod); semicod=(TextView)findViewById(R.id.semicod);
        online=(TextView)findViewById(R.id.online); cod.setTypeface(font); semicod.setTypeface(font); online.setTypeface(font);


        // The initial payment-mode check runs only for a logged-in user. Without a uid, each mode
        // button keeps the visibility set in the layout.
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
                    if (response.code() == 200) {

                        if (response.body().getSuccess().equals("1")) {
                            // Each flag is compared with "1" and "0" only. Any other value leaves
                            // that button's visibility as it was.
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

        cod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Address_id "0" is the no-address sentinel. While it holds that value the summary
                // sheet is not opened, so no order can be placed from here.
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

                    // orderplace must be set before the sheet opens, because the order button
                    // inside the sheet reads it to decide which flow to run.
                    orderplace="1";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.VISIBLE);

                    // COD is the only mode that adds codchargevalue and shows the COD-charge row.
                    // Example: 998 - 100 + 50 + 40 = 988.
                    int tott =  Integer.parseInt(totalamountst);
                    int disss = Integer.parseInt(dis_amount);
                    int disamm = tott-disss;
                    price.setText(String.valueOf(disamm));
                    int totamm =disamm+codchargevalue+shippingchargevalue;
                    totalamount.setText("₹ "+String.valueOf(totamm));

                }
            }
        });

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

                    orderplace="2";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);

                    int tott =  Integer.parseInt(totalamountst);
                    int disss = Integer.parseInt(dis_amount);
                    int disamm = tott-disss;
                    price.setText(String.valueOf(disamm));
                    // Semi-COD leaves out the COD charge and hides its row, so the total here is
                    // 998 - 100 + 40 = 938.
                    int totamm =disamm+shippingchargevalue;
                    totalamount.setText("₹ "+String.valueOf(totamm));

                }
            }
        });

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

                    orderplace="3";
                    extracod.setAnimation(slideUp);
                    blurlayout.setVisibility(View.VISIBLE);
                    extracod.setVisibility(View.VISIBLE);
                    llcodcharge.setVisibility(View.GONE);

                    int tott =  Integer.parseInt(totalamountst);
                    int disss = Integer.parseInt(dis_amount);
                    int disamm = tott-disss;
                    price.setText(String.valueOf(disamm));
                    // Online payment shows the same total as semi-COD: price minus discount plus
                    // shipping, with no COD charge.
                    int totamm =disamm+shippingchargevalue;
                    totalamount.setText("₹ "+String.valueOf(totamm));

                }
            }
        });

        btnaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

                final EditText firstnameuser=(EditText) dialogxx.findViewById(R.id.firstnameuser);
                final EditText lastname=(EditText) dialogxx.findViewById(R.id.lastname);
                final EditText editTextmob=(EditText) dialogxx.findViewById(R.id.editTextmob);
                final EditText state=(EditText) dialogxx.findViewById(R.id.state);
                final EditText cityname=(EditText) dialogxx.findViewById(R.id.cityname);
                final EditText address=(EditText) dialogxx.findViewById(R.id.address);
                final EditText landmark=(EditText) dialogxx.findViewById(R.id.landmark);
                final EditText zipcode=(EditText) dialogxx.findViewById(R.id.zipcode);

                zipcode.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // flag and data record the latest zip text. data keeps its previous value
                        // whenever the first branch runs.
                        if (editable.equals(null) && editable.equals("")){
                            flag = false;
                        }
                        else{
                            flag = true;
                            data = zipcode.getText().toString();
                        }

                        // Look up city and state once a full zip code is entered
                        if (data.length() >= 6){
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


                btnsubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The checks run in a fixed order, and the first failure shows one alert
                        // and stops. For the mobile number only the length of 10 is checked, and
                        // for the zip code a length of exactly 6.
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

                            final SpotsDialog progressDialog  = new SpotsDialog(Address_list_order_Buy_Now_theame_two.this, R.style.Customth);
                            progressDialog.show();

                            ApiServiceAddAddress apiService = RetroClient.getApiServiceAddAddress();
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
                            Call<GetLoginDetail> call = apiService.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {

                                        if (response.body().getSuccess().equals("1")) {

                                            progressDialog.dismiss();
                                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this,SweetAlertDialog.SUCCESS_TYPE);
                                            sweetAlertDialog.setTitleText(STORE_NAME);
                                            sweetAlertDialog.setContentText(response.body().getMessage());
                                            sweetAlertDialog.show();
                                            // This success alert can only be closed with its
                                            // confirm button. That closes the form and calls
                                            // getloadcategory, and the refreshed list comes from
                                            // there.
                                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                                            sweetAlertDialog.setCancelable(false);
                                            sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    dialogxx.dismiss();
                                                    sweetAlertDialog.dismiss();
                                                    getloadcategory();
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


        getloadcategory();

        getIP();


        usersearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering starts only from the second typed character, so a single character
                // leaves the list as it is.
                if (s.length() > 1) {
                    mAdapter.getFilter().filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // These views are assigned after the listeners that use them are registered. This is safe
        // only because clicks and network callbacks run on the main thread after onCreate has
        // returned.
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
        final TextView totaldiscount=(TextView)findViewById(R.id.totaldiscount);
        totaldiscount.setTypeface(font);

        TextView txttotaloldprice=(TextView)findViewById(R.id.txttotaloldprice);
        txttotaloldprice.setTypeface(font);
        final TextView totaloldprice=(TextView)findViewById(R.id.totaloldprice);
        totaloldprice.setTypeface(font);


        ApiServiceStoreDetails apiService = RetroClient.getApiServiceStoreDetails();
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("vid", toRequestBody("5e564bd8bc827"));
        retrofit2.Call<GetLoginDetail> call = apiService.uploadImage(map);
        call.enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {

                    if (response.body().getSuccess().equals("1")) {

                        // Only the first entry of the store-details list is read. An empty list
                        // makes get(0) throw inside the callback.
                        vendor_id=response.body().getUserRoles().get(0).getVendor_id();

                        // The COD and shipping charges must be integer strings. Until this
                        // response arrives both stay 0, so any total computed earlier leaves them
                        // out.
                        codchargevalue=Integer.parseInt( response.body().getUserRoles().get(0).getCod_charge() );
                        shippingchargevalue=Integer.parseInt( response.body().getUserRoles().get(0).getShipping_charge() );

                        Payment_Mode=response.body().getUserRoles().get(0).getPayment_gateway();

                        // The gateway setup follows Payment_Mode. Mode "1" reads a key from the
                        // response, mode "2" calls GetParams and mode "3" calls GetPayuParams. For
                        // mode "1", RAZORPAY_KEY stays "" until this point.
                        if (Payment_Mode.equals("1")){
                            RAZORPAY_KEY=response.body().getUserRoles().get(0).getRazorpay_key();
                        }
                        if (Payment_Mode.equals("2")){
                            GetParams();
                        }
                        if (Payment_Mode.equals("3")){
                            GetPayuParams();
                        }

                        // A charge of exactly "0" is shown as "Free". Any other string is shown
                        // with the rupee sign as received.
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

                        // The first total shown once store details arrive adds both charges to tt,
                        // including the COD charge, before any payment mode is chosen. Example:
                        // 998 + 50 + 40 = 1088.
                        int totamm =tt+codchargevalue+shippingchargevalue;
                        totalamount.setText("₹ "+String.valueOf(totamm));


                        totaloldprice.setText("₹ "+GetProduct_old_price);
                        // The saving shown is the old-price extra minus tt, the price times
                        // quantity. Example: old price 1200 and tt 998 show "- ₹ 202". The
                        // old-price extra must also be an integer string or parseInt throws here.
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


        closedd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the sheet does not clear orderplace. The next time the sheet opens, the
                // last chosen mode is still set.
                blurlayout.setVisibility(View.GONE);
                extracod.setVisibility(View.GONE);
                extracod.startAnimation(slidedown);
            }
        });

        codorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // orderplace is set when the COD ("1"), semi-COD ("2") or online ("3") button is
                // tapped. With the initial "0" the order button does nothing, because none of the
                // three branches match.
                if (orderplace.equals("1")) {
                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Address_list_order_Buy_Now_theame_two.this, SweetAlertDialog.NORMAL_TYPE);
                    sweetAlertDialog.setTitleText(STORE_NAME);
                    sweetAlertDialog.setContentText("Are you sure to want to  this order?");
                    sweetAlertDialog.setConfirmText("Yes!");
                    sweetAlertDialog.setCancelText("No!");
                    sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sweetAlertDialog.dismiss();

                            final SpotsDialog progressDialog = new SpotsDialog(Address_list_order_Buy_Now_theame_two.this, R.style.Customth);
                            progressDialog.show();

                            // COD goes straight to the real insert service with payment_status
                            // "0", payment_gateway "0" and an empty transaction id. No gateway is
                            // involved and no invoice id is read back.
                            ApiServiceOrderInsertBuyNow apiService = RetroClient.getApiServiceOrderInsertBuyNow();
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
                            // IPaddress starts as "" and is sent exactly as held at tap time. If
                            // getIP has not filled it in by then, the empty string is what the
                            // server receives.
                            map.put("ip_address", toRequestBody(IPaddress));

                            retrofit2.Call<GetLoginDetail> call = apiService.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    if (response.code() == 200) {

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

                                                    // After a successful COD order the user is sent to
                                                    // the home screen. The confirm listener is the only
                                                    // way out, because this success alert cannot be
                                                    // cancelled.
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
                                }
                            });
                        }
                    });
                    // The confirm dialog is shown before its buttons are looked up. The button
                    // colours are applied after show().
                    sweetAlertDialog.show();
                    Button btn = (Button) sweetAlertDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                    Button btn1 = (Button) sweetAlertDialog.findViewById(R.id.cancel_button);
                    btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
                }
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

                            // chekcmethod records which prepaid flow started: "1" for semi-COD
                            // here, "0" for full online payment. It is set before the order call.
                            chekcmethod="1";

                            // Semi-COD: 10% of the payable amount is paid online
                            int tott =  Integer.parseInt(totalamountst);
                            int disss = Integer.parseInt(dis_amount);
                            int disamm = tott-disss+shippingchargevalue;
                            // Semi-COD collects a tenth of the payable amount online, and integer
                            // division drops the fraction. Example: a total of 998, a discount of
                            // 100 and shipping of 40 give 938. 938*10/100 is 93, not 93.8. The COD
                            // charge is not part of this base, which matches the summary shown
                            // when semi-COD was tapped.
                            final int disamm1 =disamm*10/100;

                            // startPayment receives the amount times 100 as an int, while the
                            // other two gateways get the rupee figure disamm1 as a string. From
                            // the example above, startPayment gets 9300 and the others get "93".
                            // An int product overflows once disamm1 passes about 21,474,836.
                            final int finalamount =  disamm1*100;

                            ApiServiceOrderInsertBuyNowDummy apiService = RetroClient.getApiServiceOrderInsertBuyNowDummy();
                            HashMap<String, RequestBody> map = new HashMap<>();
                            map.put("vid", toRequestBody("5e564bd8bc827"));
                            map.put("uid", toRequestBody(uid));
                            map.put("address_id", toRequestBody(Address_id));
                            // Semi-COD and online orders both go to the Dummy insert service with
                            // payment_gateway "2". They differ only in payment_status ("5" here,
                            // "4" in the online branch), so these two values must stay distinct.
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

                                            // invoice_id is stored before the gateway starts, so
                                            // later code in this activity can tie the payment back
                                            // to the order this call created.
                                            invoice_id=response.body().getInvoice_id();

                                            // Payment_Mode comes from the store-details response.
                                            // Only "1", "2" and "3" start a payment. Any other
                                            // value records invoice_id and then does nothing more,
                                            // so no payment screen opens.
                                            if(Payment_Mode.equals("1")){
                                                startPayment(finalamount);
                                            }
                                            if(Payment_Mode.equals("2")){
                                                // The rupee amount is kept in Finalamountpaytm as
                                                // well as being passed to generateCheckSum. Later
                                                // code can then read the same figure that was used
                                                // for the checksum.
                                                Finalamountpaytm=String.valueOf(disamm1);
                                                generateCheckSum(String.valueOf(disamm1));
                                            }
                                            if(Payment_Mode.equals("3")) {
                                                startpaymentPayU(String.valueOf(disamm1));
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

                            chekcmethod="0";

                            int tott =  Integer.parseInt(totalamountst);
                            int disss = Integer.parseInt(dis_amount);
                            // Online payment charges the full payable amount: total minus discount
                            // plus shipping, with no COD charge. Example: 998 - 100 + 40 = 938.
                            final int amm = tott-disss+shippingchargevalue;

                            // Only startPayment gets the times-100 value (938 becomes 93800). The
                            // other gateways get amm itself as a string. The int product overflows
                            // once amm passes about 21,474,836.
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

                                            invoice_id=response.body().getInvoice_id();

                                            if(Payment_Mode.equals("1")){
                                                startPayment(finalamount);
                                            }
                                            if(Payment_Mode.equals("2")){
                                                // As in the semi-COD branch, the amount is stored in
                                                // Finalamountpaytm and also passed to
                                                // generateCheckSum, so both uses see one value.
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

}
