package com.evtevio.Timesofstyles.activity.AddressOrderListBuyNow;

import android.app.Dialog;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import com.evtevio.Timesofstyles.Api.ApiServiceDeleteAddress;
import com.evtevio.Timesofstyles.Api.ApiServiceEditAddress;
import com.evtevio.Timesofstyles.Api.ApiServiceZipcodeWiseData;
import com.evtevio.Timesofstyles.ApiModel.GetLoginDetail;
import com.evtevio.Timesofstyles.ApiModel.ProductItem;
import com.evtevio.Timesofstyles.R;
import com.evtevio.Timesofstyles.activity.FontawsomeLib.FontAwesome;
import com.evtevio.Timesofstyles.app.RetroClient;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.razorpay.PaymentResultListener;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Address_list_order_Buy_Now_theame_two extends AppCompatActivity implements PaymentResultListener, PaytmPaymentTransactionCallback {


    Typeface font;

    /**
     * Lists the saved addresses; each row can be selected as delivery address,
     * deleted, or edited in a full-screen dialog with zipcode lookup.
     */
    public class AddToCartAdapter extends BaseAdapter implements Filterable {
        private LayoutInflater inflater=null;
        /**
         * -1 means no row is selected. It changes only when a radio button is tapped.
         */
        private int mSelectedPosition = -1;
        /**
         * The radio button of the selected row. It is needed so the previous choice can be
         * unchecked when another row is tapped, because the buttons sit in separate row layouts
         * rather than in one RadioGroup.
         */
        private RadioButton mSelectedRB;
        ArrayList<ProductItem> mToppingListItem;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A new row view is inflated on every call and convertView is not reused. The radio
            // button's checked state therefore lives only in mSelectedPosition and is restored
            // below.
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

            holder.rdcheck.setText(mToppingListItem.get(position).getName());
            holder.fname.setText(mToppingListItem.get(position).getMobile_no());
            holder.address.setText(mToppingListItem.get(position).getAddress()+", "+mToppingListItem.get(position).getLandmark()+", "+mToppingListItem.get(position).getCity()+", "+mToppingListItem.get(position).getZipcode());


            RadioButton mRadio = (RadioButton)rowView.findViewById(R.id.rdcheck);

            mRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Shows the chosen address in two lines, for example "Asha - 9876543210" and
                    // then "12 Park St, Near Gate, Pune, 411001". The order is name, mobile,
                    // address, landmark, city, zipcode.
                    dlvaddress.setText(mToppingListItem.get(position).getName()+" - "+mToppingListItem.get(position).getMobile_no()+"\n"+mToppingListItem.get(position).getAddress()+", "+mToppingListItem.get(position).getLandmark()+", "+mToppingListItem.get(position).getCity()+", "+mToppingListItem.get(position).getZipcode());
                    // Address_id stays "0" until a row is tapped, so "0" means no address has been
                    // chosen on this screen.
                    Address_id=mToppingListItem.get(position).getAddress_id();
                    // keep only one radio button checked across rows
                    if (position != mSelectedPosition && mSelectedRB != null) {
                        mSelectedRB.setChecked(false);
                    }
                    mSelectedPosition = position;
                    mSelectedRB = (RadioButton) v;

                }
            });

            // Rows are rebuilt on each getView, so the checked state is set again from
            // mSelectedPosition every time. Without this, a row scrolled back into view would show
            // the default state of the layout.
            if(mSelectedPosition != position){
                mRadio.setChecked(false);
            }
            else {
                mRadio.setChecked(true);
                // When the selected row is rebuilt, the reference is moved to the new radio
                // button. A later tap on another row then unchecks the button that is actually on
                // screen, not a discarded view.
                if(mSelectedRB != null && mRadio != mSelectedRB){
                    mSelectedRB = mRadio;
                }
            }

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
                            // The confirmation dialog closes before the delete request is sent,
                            // and nothing is shown while the request runs.
                            pDialog.dismiss();

                            ApiServiceDeleteAddress apiServiceDeleteAddress = RetroClient.getApiServiceDeleteAddress();

                            HashMap<String, RequestBody> map = new HashMap<>();

                            // The delete request carries only the address id of this row.
                            map.put("address_id", toRequestBody(mToppingListItem.get(position).getAddress_id()));



                            Call<GetLoginDetail> call = apiServiceDeleteAddress.uploadImage(map);
                            call.enqueue(new Callback<GetLoginDetail>() {
                                @Override
                                public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {
                                    // Only HTTP 200 with success "1" shows the server message and
                                    // reloads the list. Any other status, a success value other
                                    // than "1", and onFailure all end with no visible feedback.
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
                                            // The buttons are looked up after show(), once the
                                            // dialog has built its layout. The confirm button uses
                                            // the theme colour and the cancel button uses gray.
                                            Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                                            btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                                            Button btn_cancel = (Button) pDialog.findViewById(R.id.cancel_button);
                                            btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));

                                            getloadcategory();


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
                    // Same styling as the success dialog. It has to come after show() so the
                    // buttons exist.
                    Button btn = (Button) pDialog.findViewById(R.id.confirm_button);
                    btn.setBackgroundColor(btn.getResources().getColor(R.color.thtwonew));
                    Button btn_cancel = (Button) pDialog.findViewById(R.id.cancel_button);
                    btn_cancel.setBackgroundColor(btn.getResources().getColor(R.color.gray_btn_bg_color));



                }
            });

            holder.editimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Dialog dialog1234 = new Dialog(Address_list_order_Buy_Now_theame_two.this,R.style.MyTheme);
                    dialog1234.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The window is stretched to the full screen, so the edit form covers the
                    // list.
                    dialog1234.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
                    dialog1234.setContentView(R.layout.add_address_theame_two);
                    dialog1234.setCancelable(false);
                    // Order matters here: setCanceledOnTouchOutside(true) also makes the dialog
                    // cancelable again, so after these two calls both the back key and a tap
                    // outside close it.
                    dialog1234.setCanceledOnTouchOutside(true);

                    dialog1234.show();

                    // The keyboard stays hidden when the form opens, even though the first field
                    // can take focus.
                    dialog1234.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    FontAwesome.applyToAllViews(Address_list_order_Buy_Now_theame_two.this, dialog1234.findViewById(R.id.activity_main));
                    final ImageView backarw=dialog1234.findViewById(R.id.backto);
                    final TextView ttlprd=dialog1234.findViewById(R.id.prodtitle);
                    // The layout is shared with the add-address form, so the title is set to "Edit
                    // Address" here.
                    ttlprd.setText("Edit Address");
                    ttlprd.setTypeface(font);
                    backarw.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog1234.dismiss();
                        }
                    });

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
                                // data is an activity field, not local to this dialog, so it holds
                                // the zipcode text from whichever edit dialog last changed it.
                                data = zipcode.getText().toString();
                            }
                            // The threshold is a minimum length, not an exact one, so every edit
                            // that leaves six or more characters sends another request. Replies
                            // can arrive in any order, and the last one to arrive sets city and
                            // state. For example, typing a seventh character sends a second lookup
                            // for the seven-character text.
                            if (data.length() >= 6) {

                                ApiServiceZipcodeWiseData apiServiceZipcodeWiseData = RetroClient.getApiServiceZipcodeWiseData();

                                HashMap<String, RequestBody> map = new HashMap<>();

                                // vendor_id takes the same uid value that the edit request sends
                                // as "uid".
                                map.put("vendor_id", toRequestBody(uid));
                                map.put("device_from", toRequestBody("1"));
                                map.put("zip_code", toRequestBody(data));


                                Call<GetLoginDetail> call = apiServiceZipcodeWiseData.uploadImage(map);
                                call.enqueue(new Callback<GetLoginDetail>() {
                                    @Override
                                    public void onResponse(Call<GetLoginDetail> call, Response<GetLoginDetail> response) {

                                        if (response.code() == 200) {
                                            // City and state are replaced only when the server
                                            // answers HTTP 200 with success "1". On any other
                                            // reply or a network failure, whatever is in the
                                            // fields stays as it is.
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
                    // Every field is filled from the row being edited, using position as it was
                    // when the row was drawn.
                    firstnameuser.setText(mToppingListItem.get(position).getFname());
                    lastname.setText(mToppingListItem.get(position).getLname());
                    editTextmob.setText(mToppingListItem.get(position).getMobile_no());
                    state.setText(mToppingListItem.get(position).getState());
                    cityname.setText(mToppingListItem.get(position).getCity());
                    address.setText(mToppingListItem.get(position).getAddress());
                    landmark.setText(mToppingListItem.get(position).getLandmark());
                    // This must stay after the city and state prefill. The setText here triggers
                    // the zipcode lookup, and its result is meant to land on top of those stored
                    // values rather than be overwritten by them.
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


                    // The checks run in this order and only the first one that fails is reported.
                    // The request is sent only when all of them pass.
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


                                // The progress dialog is shown while the edit request is in
                                // flight.
                                final SpotsDialog  progressDialog=new SpotsDialog(Address_list_order_Buy_Now_theame_two.this,R.style.Customth);
                                progressDialog.show();
                                ApiServiceEditAddress apiServiceEditAddress = RetroClient.getApiServiceEditAddress();

                                HashMap<String, RequestBody> map = new HashMap<>();

                                // The edit request sends the user id and this row's address id
                                // together with every form field as separate multipart parts.
                                map.put("uid", toRequestBody(uid));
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

                                        // On HTTP 200 with success "1" the server message is shown
                                        // in a dialog that can only be closed through its confirm
                                        // button.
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
                                                        // The edit form closes only after the user confirms
                                                        // the success message. The list is then reloaded so
                                                        // the row shows the saved values.
                                                        dialog1234.dismiss();
                                                        pDialog.dismiss();

                                                        getloadcategory();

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


        public class Holder
        {
            TextView fname,address,edit,remove;
            RadioButton rdcheck;
            ImageView deleteimg,editimg;
            TextView email,city,zipcode,landmark,mobilenumber;
        }

    }

    /**
     * Holds the address id chosen from the list. The default "0" stands for no selection.
     */
    String Address_id="0";
    String STORE_NAME;
    /**
     * flag and data are shared by every edit dialog opened from this activity. They are not reset
     * when a dialog closes.
     */
    boolean flag=false;
    String data;
    /**
     * Receives the formatted text of the address picked in the list.
     */
    TextView dlvaddress;
    TextView remove;
    /**
     * Sent as "uid" with edits and as "vendor_id" with zipcode lookups. It must be set before
     * either request runs.
     */
    String uid;


}
