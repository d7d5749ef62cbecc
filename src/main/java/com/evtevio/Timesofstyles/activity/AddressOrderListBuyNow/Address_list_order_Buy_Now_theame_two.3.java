package com.evtevio.Timesofstyles.activity.AddressOrderListBuyNow;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;
import com.evtevio.Timesofstyles.Api.ApiServiceGetIp;
import com.evtevio.Timesofstyles.ApiModel.GetLoginDetail;
import com.evtevio.Timesofstyles.ApiModel.ProductItem;
import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.app.RetroClient;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class Address_list_order_Buy_Now_theame_two extends AppCompatActivity implements PaymentResultListener,
        PaytmPaymentTransactionCallback {

    ListView list;
    FloatingActionButton add;
    String Name;
    String Email;
    String Mobile;
    String Address_id = "0";
    String chekcmethod = "0";
    String Coupon_id = "0";
    TextView cpprice;
    Typeface font;
    String dis_amount = "0";
    String dialogcheck = "0";
    String IPaddress = "";
    String uid;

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
        Toast.makeText(this, "Back Pressed", Toast.LENGTH_LONG).show();
    }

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
                Address_list_order_Buy_Now_theame_two.this.finish();
            }
        });
        pDialog.show();
        Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(btn.getResources().getColor(R.color.itemblack));
        Button btn1 = (Button) pDialog.findViewById(R.id.cancel_button);
        btn1.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));
    }

    String Getproduct_id;
    String Getqty;
    String Getsize_id;
    String Getcolor;
    String Coupon_name = "0";

    public void startpaymentPayU(String amt) {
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

    public void getIP() {

        ApiServiceGetIp service = RetroClient.getApiServiceGetIp();

        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("vendor_id", toRequestBody(uid));
        params.put("device_from", toRequestBody("1"));

        service.uploadImage(params).enqueue(new retrofit2.Callback<GetLoginDetail>() {
            @Override
            public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                if(response.code()==200){

                    IPaddress=response.body().getIp();
                }

            }

            @Override
            public void onFailure(Call<GetLoginDetail> call, Throwable t) {

            }
        });

    }

    String mMerchantKey="";
    String mSalt="";

    Dialog dialog123;
    public class AddToCartAdapter extends BaseAdapter implements Filterable {
        private LayoutInflater inflater = null;
        Context ctx;
        ArrayList<ProductItem> mToppingListItem;
        private ArrayList<ProductItem> mOriginalValues;
        private int mSelectedPosition = -1;

        RadioButton selected = null;
        private RadioButton mSelectedRB;

        public AddToCartAdapter(Context context, ArrayList<ProductItem> toppingListItems) {

            this.ctx = context;
            this.mToppingListItem = toppingListItems;
            mOriginalValues = toppingListItems;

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
        public Filter getFilter() {
            return new Filter() {
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    mToppingListItem = (ArrayList<ProductItem>) results.values;
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    FilterResults results = new FilterResults();
                    ArrayList<ProductItem> FilteredArrayNames = new ArrayList<ProductItem>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<ProductItem>(mToppingListItem); // saves the original data in mOriginalValues
                    }

                    // Keep the addresses whose name starts with the typed text
                    if (constraint == null || constraint.length() == 0) {

                        // set the Original result to return
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).getName();
                            if (data.toLowerCase().startsWith(constraint.toString())) {
                                mSelectedPosition = -1;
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

    }

    public class AddToCartAdapterCoupon extends BaseAdapter {
        Context ctx;
        ArrayList<ProductItem> mToppingListItem;
        private LayoutInflater inflater = null;


        private int mSelectedPosition = -1;

        RadioButton selected = null;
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

            return child;
        }
    }

    @Override
    public void onBackPressed() {
        if (dialogcheck.equals("0")) {
            finish();
        }
        if (dialogcheck.equals("1")) {
            dialogcheck="0";
            dialog123.dismiss();
        }
    }
}
