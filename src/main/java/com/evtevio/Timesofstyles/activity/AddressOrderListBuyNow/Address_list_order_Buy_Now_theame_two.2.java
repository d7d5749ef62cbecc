package com.evtevio.Timesofstyles.activity.AddressOrderListBuyNow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.evtevio.Timesofstyles.Api.ApiPaytmParams;
import com.evtevio.Timesofstyles.Api.ApiPayuParams;
import com.evtevio.Timesofstyles.Api.ApiServiceAddressList;
import com.evtevio.Timesofstyles.Api.ApiServiceOrderInsertBuyNow;
import com.evtevio.Timesofstyles.ApiModel.GetLoginDetail;
import com.evtevio.Timesofstyles.ApiModel.ProductItem;
import com.evtevio.Timesofstyles.PAYTM.Api;
import com.evtevio.Timesofstyles.PAYTM.Checksum;
import com.evtevio.Timesofstyles.PAYTM.Paytm;
import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.HomeActivity.MainActivity_Home_theame_two;
import com.evtevio.Timesofstyles.app.RetroClient;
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

public class Address_list_order_Buy_Now_theame_two  extends AppCompatActivity implements PaymentResultListener ,PaytmPaymentTransactionCallback {

    FloatingActionButton add;
    ArrayList<ProductItem> mListItem2;
    ListView list;
    ImageView search;
    AddToCartAdapter mAdapter;
    String uid, user_id;
    private static final String TAG;
    String Name,Email,Mobile;
    String STORE_NAME,vendor_id,invoice_id;
    String  Getproduct_id, Getqty,Getsize_id,Getcolor;
    String Address_id= "0";
    String chekcmethod= "0";
    String Coupon_id= "0";
    String dis_amount="0";
    String IPaddress="";
    String M_ID = "";
    String CHANNEL_ID = "";
    String INDUSTRY_TYPE_ID = "";
    String WEBSITE = "";
    String RAZORPAY_KEY = "";
    String CALLBACK_URL="https://pguat.paytm.com/paytmchecksum/paytmCallback.jsp";
    String MERCHANTKEY = "";

    String mMerchantKey = "";
    String mSalt = "";



    String Finalamountpaytm="0";


    public void GetParams() {

        ApiPaytmParams apiPaytmParams = RetroClient.getApiPaytmParams();

        HashMap<String, RequestBody> map = new HashMap<>();

        map.put("vid", toRequestBody("5e564bd8bc827"));


        apiPaytmParams.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {

                    if (response.body().getSuccess().equals("1")) {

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
    public void GetPayuParams() {

        ApiPayuParams apiPayuParams = RetroClient.getApiPayuParams();

        HashMap<String,RequestBody> map = new HashMap<>();

        map.put("vid",toRequestBody("5e564bd8bc827"));


        apiPayuParams.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {

                    if (response.body().getSuccess().equals("1")){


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
    public void getloadcategory(){


        SpotsDialog progressDialog1 = new SpotsDialog(this, R.style.Customth);
        progressDialog1.show();
        ApiServiceAddressList apiServiceAddressList = RetroClient.getApiServiceAddressList();

        HashMap<String,RequestBody> map = new HashMap<>();

        map.put("uid",toRequestBody(uid));


        apiServiceAddressList.uploadImage(map).enqueue(new Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                if (response.code() == 200) {

                    if (response.body().getSuccess().equals("1")){
                        progressDialog1.dismiss();

                        mListItem2 = new ArrayList<ProductItem>();
                        mListItem2.clear();
                        search.setVisibility(View.VISIBLE);
                        for(int i = 0; i< response.body().getUserRoles().size(); i++)
                        {

                            ProductItem productItem  = new ProductItem();
                            productItem .setAddress_id(response.body().getUserRoles().get(i).getAddress_id());
                            productItem .setAddress(response.body().getUserRoles().get(i).getAddress());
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


                        mAdapter = new AddToCartAdapter(Address_list_order_Buy_Now_theame_two.this, mListItem2);
                        list.setAdapter(mAdapter);

                    }

                    if (response.body().getSuccess().equals("0")){
                        progressDialog1.dismiss();
                        search.setVisibility(View.GONE);

                    }
                    if (response.body().getSuccess().equals("2")){

                    }

                }
            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {

            }
        });
    }
    public static RequestBody toRequestBody (String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }



    public void startPayment(int payingAmount) {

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
            options.put("amount", payingAmount);
            options.put("payment_capture", 1);
            JSONObject preFill = new JSONObject();
            preFill.put("email", Email);
            preFill.put("contact", Mobile);
            JSONObject jNotes = new JSONObject();
            jNotes.put("merchant_order_id",vendor_id);
            jNotes.put("uid",user_id);
            jNotes.put("invoice_id",invoice_id);
            jNotes.put("address_id",Address_id);
            options.put("notes", jNotes);
            options.put("prefill",preFill);

            checkout.open(activity, options);
        } catch(Exception e) {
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
            Log.e(TAG, "Exception in onPaymentError", e);
        }

    }

    private void generateCheckSum(String orderId) {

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
            @Override
            public void onResponse(Call<Checksum> call, Response<Checksum> response) {

                //once we get the checksum we will initiailize the payment.
                //the method is taking the checksum we got and the paytm object as the parameter
                initializePaytmPayment(response.body().getChecksumHash(), paytm);
            }

            @Override
            public void onFailure(Call<Checksum> call, Throwable t) { }
        });
    }

    private void initializePaytmPayment(String checksumHash, Paytm paytm) {

        //getting paytm service
        PaytmPGService Service = PaytmPGService.getProductionService();

        //creating a hashmap and adding all the values required
        Map<String, String> paramMap = new HashMap<>();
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


        String amount = String.valueOf(bundle.get("TXNAMOUNT"));
        Double newes = new Double(amount);
        int neworderidone = newes.intValue();



        if (bundle.get("STATUS").equals("TXN_SUCCESS") && String.valueOf(neworderidone).equals(Finalamountpaytm) ) {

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

                    }
                });
            }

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

                    }
                });

            }

        } else {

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

}
